package ua.renlalix.cb.ui.corp_cards.add_cards;

import theme.ThemeManager;

public final class AddCardsAdapterFactory implements dagger.internal.Factory<AddCardsAdapter> {
  public static AddCardsAdapter newInstance(ThemeManager clickHandler) {
    return new AddCardsAdapter(clickHandler);
  }
}
