/*
 * Dagger factory for AddCardsAdapter. get asks the ThemeManager provider for a value on each call
 * and returns a new adapter every time. create wraps a provider, and newInstance builds an adapter
 * straight from a ThemeManager.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards;

import javax.inject.Provider;

import theme.ThemeManager;

public final class AddCardsAdapterFactory implements dagger.internal.Factory<AddCardsAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  public AddCardsAdapterFactory(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public AddCardsAdapter get() {
    return newInstance(themeManagerProvider.get());
  }

  public static AddCardsAdapterFactory create(Provider<ThemeManager> themeManagerProvider) {
    return new AddCardsAdapterFactory(themeManagerProvider);
  }

  public static AddCardsAdapter newInstance(ThemeManager themeManager) {
    return new AddCardsAdapter(themeManager);
  }
}
