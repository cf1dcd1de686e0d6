/*
 * Builds a CardsViewModel on each get call, asking the provider for a MelsaTraStorage every time.
 * create wraps a provider in a new factory, and newInstance builds the view model directly from a
 * storage.
 */
package ua.renlalix.cb.ui.corp_cards.cards;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.repository.MelsaTraStorage;

public final class CardsViewModel_Factory implements Factory<CardsViewModel> {
  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  public CardsViewModel_Factory(Provider<MelsaTraStorage> melsaTraStorageProvider) {
    this.melsaTraStorageProvider = melsaTraStorageProvider;
  }

  @Override
  public CardsViewModel get() {
    return newInstance(melsaTraStorageProvider.get());
  }

  public static CardsViewModel_Factory create(
      Provider<MelsaTraStorage> melsaTraStorageProvider) {
    return new CardsViewModel_Factory(melsaTraStorageProvider);
  }

  public static CardsViewModel newInstance(MelsaTraStorage melsaTraStorage) {
    return new CardsViewModel(melsaTraStorage);
  }
}
