/*
 * Builds OperationsViewModel from a Provider of MelsaTraStorage. Each get() asks the provider for
 * a storage and constructs a new view model, so calling get() twice yields two separate instances.
 * create and newInstance are static shortcuts for building the factory and the view model
 * directly.
 */
package ua.renlalix.cb.ui.corp_cards.operations;

import data.repository.MelsaTraStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationsViewModel_Factory implements Factory<OperationsViewModel> {
  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  public OperationsViewModel_Factory(
      Provider<MelsaTraStorage> melsaTraStorageProvider) {
    this.melsaTraStorageProvider = melsaTraStorageProvider;
  }

  @Override
  public OperationsViewModel get() {
    return newInstance(melsaTraStorageProvider.get());
  }

  public static OperationsViewModel_Factory create(
      Provider<MelsaTraStorage> melsaTraStorageProvider) {
    return new OperationsViewModel_Factory(melsaTraStorageProvider);
  }

  public static OperationsViewModel newInstance(MelsaTraStorage melsaTraStorage) {
    return new OperationsViewModel(melsaTraStorage);
  }
}
