package ua.renlalix.cb.ui.deposit_create;

import deposits.DepositsStorage;

import qa.d_2;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

/**
 * Injection factory for the deposit view model; every get() resolves all three providers anew.
 */
public final class DepositCreateViewModel_Factory implements d_2<DepositCreateViewModel> {
  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<DepositsStorage> depositsStorageProvider;

  private final a_2<Company> companyProvider;

  public DepositCreateViewModel_Factory(a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<DepositsStorage> depositsStorageProvider, a_2<Company> companyProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.companyProvider = companyProvider;
  }

  /**
   * Static entry point used to create the factory from its providers.
   */
  public static DepositCreateViewModel_Factory create(
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<DepositsStorage> depositsStorageProvider, a_2<Company> companyProvider) {
    return new DepositCreateViewModel_Factory(rootRouterProvider, depositsStorageProvider, companyProvider);
  }

  public static DepositCreateViewModel newInstance(ProfileAccountRouter rootRouter,
      DepositsStorage depositsStorage, Company company) {
    return new DepositCreateViewModel(rootRouter, depositsStorage, company);
  }

  @Override
  public DepositCreateViewModel get() {
    // Each call returns a new view model built from the current provider values.
    return newInstance(rootRouterProvider.get(), depositsStorageProvider.get(), companyProvider.get());
  }
}
