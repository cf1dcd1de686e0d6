package ua.renlalix.cb.ui.corp_cards.cards;

import qa.d_2;

import vc.a_2;

import storage.CorporateCardsStorage;

/**
 * Builds CardsViewModel from a provider, reading a fresh storage from the provider on each get().
 */
public final class CardsViewModel_Factory implements d_2<CardsViewModel> {
  private final a_2<CorporateCardsStorage> melsaTraStorageProvider;

  public CardsViewModel_Factory(a_2<CorporateCardsStorage> melsaTraStorageProvider) {
    this.melsaTraStorageProvider = melsaTraStorageProvider;
  }

  @Override
  public CardsViewModel get() {
    return newInstance(melsaTraStorageProvider.get());
  }

  public static CardsViewModel_Factory create(
      a_2<CorporateCardsStorage> melsaTraStorageProvider) {
    return new CardsViewModel_Factory(melsaTraStorageProvider);
  }

  public static CardsViewModel newInstance(CorporateCardsStorage melsaTraStorage) {
    return new CardsViewModel(melsaTraStorage);
  }
}
