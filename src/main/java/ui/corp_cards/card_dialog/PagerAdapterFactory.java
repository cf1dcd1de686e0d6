/*
 * Provides CardPagerAdapter only through the static providePagerAdapter, which rejects a null
 * adapter. The instance get always throws.
 */
package ui.corp_cards.card_dialog;

import dagger.internal.Factory;

public final class PagerAdapterFactory implements Factory<CardPagerAdapter> {
  public static CardPagerAdapter providePagerAdapter(CorporateCardFragmentModule module,
      CorporateCardFragment f) {
    return dagger.internal.Preconditions.checkNotNull(module.providePagerAdapter(f), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardPagerAdapter get() {
    throw new UnsupportedOperationException();
  }
}
