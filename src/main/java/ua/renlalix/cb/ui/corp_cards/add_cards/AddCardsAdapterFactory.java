package ua.renlalix.cb.ui.corp_cards.add_cards;

import javax.inject.Provider;

import theme.ThemeManager;

public final class AddCardsAdapterFactory implements dagger.internal.Factory<AddCardsAdapter> {
  private final Provider<ThemeManager> clickHandlerProvider;

  public AddCardsAdapterFactory(Provider<ThemeManager> clickHandlerProvider) {
    this.clickHandlerProvider = clickHandlerProvider;
  }

  @Override
  public AddCardsAdapter get() {
    return newInstance(clickHandlerProvider.get());
  }

  public static AddCardsAdapterFactory create(Provider<ThemeManager> clickHandlerProvider) {
    return new AddCardsAdapterFactory(clickHandlerProvider);
  }

  public static AddCardsAdapter newInstance(ThemeManager themeManager) {
    return new AddCardsAdapter(themeManager);
  }
}
