/*
 * Builds StatementViewModel instances from a storage provider. get takes a value from the provider
 * on each call and returns a new view model through newInstance, while create only wraps the
 * provider.
 */
package ua.renlalix.cb.ui.corp_cards.statements;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.repository.MelsaTraStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatementViewModel_Factory implements Factory<StatementViewModel> {
  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  public StatementViewModel_Factory(
      Provider<MelsaTraStorage> melsaTraStorageProvider) {
    this.melsaTraStorageProvider = melsaTraStorageProvider;
  }

  @Override
  public StatementViewModel get() {
    return newInstance(melsaTraStorageProvider.get());
  }

  public static StatementViewModel_Factory create(
      Provider<MelsaTraStorage> melsaTraStorageProvider) {
    return new StatementViewModel_Factory(melsaTraStorageProvider);
  }

  public static StatementViewModel newInstance(MelsaTraStorage melsaTraStorage) {
    return new StatementViewModel(melsaTraStorage);
  }
}
