/*
 * Builds DemoJalreRexAccountsViewModel instances for Dagger. Four providers are stored at
 * construction, and each get() call takes one value from every provider and hands them, in
 * constructor order, to newInstance. The static create() and newInstance() build the factory or
 * the view model directly.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import app.account2.CardAccountSource;
import app.config.CompanySession;
import app.config.SessionData;

import data.repository.OfflineStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoJalreRexAccountsViewModel_Factory implements Factory<DemoJalreRexAccountsViewModel> {
  /**
   * Supplies the card and account source, the first constructor argument.
   */
  private final Provider<CardAccountSource> accountsInteractorProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<SessionData> configProvider;

  /**
   * Only keeps the providers; nothing is resolved until get() is called.
   */
  public DemoJalreRexAccountsViewModel_Factory(
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<SessionData> configProvider) {
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DemoJalreRexAccountsViewModel get() {
    // Providers are asked again on every call, so each get() builds a new view model from whatever
    // the providers return at that moment. The argument order must match the view model's
    // constructor.
    return newInstance(accountsInteractorProvider.get(), offlineStorageProvider.get(), companyIdStorageProvider.get(), configProvider.get());
  }

  /**
   * Static way to build the factory from the same four providers.
   */
  public static DemoJalreRexAccountsViewModel_Factory create(
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<SessionData> configProvider) {
    return new DemoJalreRexAccountsViewModel_Factory(accountsInteractorProvider, offlineStorageProvider, companyIdStorageProvider, configProvider);
  }

  /**
   * Direct constructor call with dependencies already resolved, usable without any providers.
   */
  public static DemoJalreRexAccountsViewModel newInstance(
      CardAccountSource accountsInteractor, OfflineStorage offlineStorage,
      CompanySession companyIdStorage, SessionData config) {
    return new DemoJalreRexAccountsViewModel(accountsInteractor, offlineStorage, companyIdStorage, config);
  }
}
