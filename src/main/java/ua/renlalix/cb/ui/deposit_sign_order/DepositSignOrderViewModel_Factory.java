/*
 * Builds DepositSignOrderViewModel from six providers, one per constructor argument. Each get asks
 * every provider for its current value and creates a new view model, so any reuse is left to the
 * providers and to the ViewModelProvider that calls it.
 */
package ua.renlalix.cb.ui.deposit_sign_order;

import app.context.AppContextProvider;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class DepositSignOrderViewModel_Factory implements Factory<DepositSignOrderViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<Company> companyProvider;

  private final Provider<DepositOrderEntity> depositOrderEntityProvider;

  public DepositSignOrderViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resProvider,
      Provider<Company> companyProvider, Provider<DepositOrderEntity> depositOrderEntityProvider) {
    this.appProvider = appProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.routerProvider = routerProvider;
    this.resProvider = resProvider;
    this.companyProvider = companyProvider;
    this.depositOrderEntityProvider = depositOrderEntityProvider;
  }

  @Override
  public DepositSignOrderViewModel get() {
    // Providers are read in constructor order, and a new view model is returned on every call.
    return newInstance(appProvider.get(), depositsStorageProvider.get(), routerProvider.get(), resProvider.get(), companyProvider.get(), depositOrderEntityProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static DepositSignOrderViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resProvider,
      Provider<Company> companyProvider, Provider<DepositOrderEntity> depositOrderEntityProvider) {
    return new DepositSignOrderViewModel_Factory(appProvider, depositsStorageProvider, routerProvider, resProvider, companyProvider, depositOrderEntityProvider);
  }

  /**
   * Builds the view model straight from ready values, without going through any provider.
   */
  public static DepositSignOrderViewModel newInstance(AppContextProvider app,
      DepositsStorage depositsStorage, ProfileAccountRouter router, ResourceProvider resProvider,
      Company company, DepositOrderEntity depositOrderEntity) {
    return new DepositSignOrderViewModel(app, depositsStorage, router, resProvider, company, depositOrderEntity);
  }
}
