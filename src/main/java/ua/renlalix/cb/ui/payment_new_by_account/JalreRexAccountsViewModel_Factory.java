/*
 * Builds JalreRexAccountsViewModel instances for Dagger. It stores four providers, and each get()
 * resolves all of them and passes the values to newInstance in constructor order. The static
 * create() and newInstance() build the factory or the view model directly.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import app.account2.CardAccountSource;
import app.config.CompanySession;
import app.config.SessionData;

import data.repository.OfflineStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JalreRexAccountsViewModel_Factory implements Factory<JalreRexAccountsViewModel> {
  /**
   * Supplies the card and account source that the view model also uses to fetch cards.
   */
  private final Provider<CardAccountSource> accountsInteractorProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<SessionData> configProvider;

  /**
   * Keeps the providers only; none of them is called until get().
   */
  public JalreRexAccountsViewModel_Factory(
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<CompanySession> companyIdStorageProvider, Provider<SessionData> configProvider) {
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public JalreRexAccountsViewModel get() {
    // Each call asks every provider again and builds a new view model, so instances are not shared
    // through this factory. The argument order must match the constructor.
    return newInstance(accountsInteractorProvider.get(), offlineStorageProvider.get(), companyIdStorageProvider.get(), configProvider.get());
  }

  /**
   * Static shortcut that wraps the four providers in a new factory.
   */
  public static JalreRexAccountsViewModel_Factory create(
      Provider<CardAccountSource> accountsInteractorProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<CompanySession> companyIdStorageProvider, Provider<SessionData> configProvider) {
    return new JalreRexAccountsViewModel_Factory(accountsInteractorProvider, offlineStorageProvider, companyIdStorageProvider, configProvider);
  }

  /**
   * Direct constructor call for callers that already hold the four dependencies.
   */
  public static JalreRexAccountsViewModel newInstance(
      CardAccountSource accountsInteractor, OfflineStorage offlineStorage,
      CompanySession companyIdStorage, SessionData config) {
    return new JalreRexAccountsViewModel(accountsInteractor, offlineStorage, companyIdStorage, config);
  }
}
