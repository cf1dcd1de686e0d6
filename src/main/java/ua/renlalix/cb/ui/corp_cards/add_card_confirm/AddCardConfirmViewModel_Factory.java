/*
 * Dagger Factory that builds AddCardConfirmViewModel from a storage provider and a confirm-entity
 * provider; get() resolves both and calls newInstance, so each call yields a new view model.
 */
package ua.renlalix.cb.ui.corp_cards.add_card_confirm;

import ua.renlalix.cb.core.entity.MelsaTraAddNewCardConfirmEntity;

import data.repository.MelsaTraStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardConfirmViewModel_Factory implements Factory<AddCardConfirmViewModel> {
  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<MelsaTraAddNewCardConfirmEntity> melsaTraAddNewCardConfirmEntityProvider;

  public AddCardConfirmViewModel_Factory(
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<MelsaTraAddNewCardConfirmEntity> melsaTraAddNewCardConfirmEntityProvider) {
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.melsaTraAddNewCardConfirmEntityProvider = melsaTraAddNewCardConfirmEntityProvider;
  }

  public static AddCardConfirmViewModel_Factory create(
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<MelsaTraAddNewCardConfirmEntity> melsaTraAddNewCardConfirmEntityProvider) {
    return new AddCardConfirmViewModel_Factory(melsaTraStorageProvider, melsaTraAddNewCardConfirmEntityProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same order as the view model constructor.
   */
  public static AddCardConfirmViewModel newInstance(
      MelsaTraStorage melsaTraStorage,
      MelsaTraAddNewCardConfirmEntity melsaTraAddNewCardConfirmEntity) {
    return new AddCardConfirmViewModel(melsaTraStorage, melsaTraAddNewCardConfirmEntity);
  }

  @Override
  public AddCardConfirmViewModel get() {
    // Storage is resolved before the entity; whether each provider returns a shared or a fresh
    // object is up to that provider.
    return newInstance(melsaTraStorageProvider.get(), melsaTraAddNewCardConfirmEntityProvider.get());
  }
}
