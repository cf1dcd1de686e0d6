package ui.corp_cards.card_dialog;

import qa.d_2;

/**
 * Only the static provide method is usable; get() always throws.
 */
public final class PagerAdapterFactory implements d_2<CardPagerAdapter> {
  public static CardPagerAdapter providePagerAdapter(CorporateCardFragmentModule module,
      CorporateCardFragment f) {
    return qa.g_2.c(module.providePagerAdapter(f), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardPagerAdapter get() {
    throw new UnsupportedOperationException();
  }
}
