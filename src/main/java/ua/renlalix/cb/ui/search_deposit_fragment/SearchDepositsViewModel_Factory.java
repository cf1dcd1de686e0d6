/*
 * Dagger factory for SearchDepositsViewModel. get pulls the router, deposits type, storage and
 * company from their providers and passes them to the constructor in that order.
 */
package ua.renlalix.cb.ui.search_deposit_fragment;

import app.navigation2.ProfileAccountRouter;

import data.repository.DepositsStorage;

import ua.renlalix.cb.core.entity.DepositsType;
import ua.renlalix.cb.utils.rest.models.Company;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDepositsViewModel_Factory implements Factory<SearchDepositsViewModel> {
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<DepositsType> depositsTypeProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<Company> companyProvider;

  public SearchDepositsViewModel_Factory(Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositsType> depositsTypeProvider,
      Provider<DepositsStorage> depositsStorageProvider, Provider<Company> companyProvider) {
    this.rootRouterProvider = rootRouterProvider;
    this.depositsTypeProvider = depositsTypeProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.companyProvider = companyProvider;
  }

  public static SearchDepositsViewModel_Factory create(
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositsType> depositsTypeProvider, Provider<DepositsStorage> depositsStorageProvider,
      Provider<Company> companyProvider) {
    return new SearchDepositsViewModel_Factory(rootRouterProvider, depositsTypeProvider, depositsStorageProvider, companyProvider);
  }

  /**
   * Lets generated code build the view model from values it already holds, without providers.
   */
  public static SearchDepositsViewModel newInstance(ProfileAccountRouter rootRouter,
      DepositsType depositsType, DepositsStorage storage, Company company) {
    return new SearchDepositsViewModel(rootRouter, depositsType, storage, company);
  }

  @Override
  public SearchDepositsViewModel get() {
    // All four providers are asked on each call, so each call builds a new view model.
    return newInstance(rootRouterProvider.get(), depositsTypeProvider.get(), depositsStorageProvider.get(), companyProvider.get());
  }
}
