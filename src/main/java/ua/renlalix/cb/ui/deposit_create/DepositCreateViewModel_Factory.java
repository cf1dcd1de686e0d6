/*
 * Creates DepositCreateViewModel for Dagger dependency injection. It keeps providers for the
 * router, the deposits storage and the company. get() reads one value from each provider and
 * passes them to newInstance, so each call yields a new view model. create wraps a set of
 * providers in a factory.
 */
package ua.renlalix.cb.ui.deposit_create;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class DepositCreateViewModel_Factory implements Factory<DepositCreateViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<Company> companyProvider;

  public DepositCreateViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositsStorage> depositsStorageProvider, Provider<Company> companyProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.companyProvider = companyProvider;
  }

  public static DepositCreateViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositsStorage> depositsStorageProvider, Provider<Company> companyProvider) {
    return new DepositCreateViewModel_Factory(rootRouterProvider, depositsStorageProvider, companyProvider);
  }

  public static DepositCreateViewModel newInstance(ProfileAccountRouter rootRouter,
      DepositsStorage depositsStorage, Company company) {
    return new DepositCreateViewModel(rootRouter, depositsStorage, company);
  }

  @Override
  public DepositCreateViewModel get() {
    // Values are taken in constructor order at call time, with no caching in this factory.
    return newInstance(rootRouterProvider.get(), depositsStorageProvider.get(), companyProvider.get());
  }
}
