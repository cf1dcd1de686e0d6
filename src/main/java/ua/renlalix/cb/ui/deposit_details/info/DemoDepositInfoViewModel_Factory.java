/*
 * Creates DemoDepositInfoViewModel from eight providers, one for each constructor parameter, kept
 * in the order the constructor takes them. create only stores the providers. get resolves all of
 * them and builds a new view model. newInstance builds one from values that are already resolved.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import deposits.DepositSignNavigator;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class DemoDepositInfoViewModel_Factory implements Factory<DemoDepositInfoViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Company> companyProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<DepositSignNavigator> depositsRouterProvider;

  private final Provider<DepositEntity> depositEntityProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<SessionData> configProvider;

  /**
   * The providers are only stored here and none is called, so each value is taken when a view
   * model is built, not when this factory is built.
   */
  public DemoDepositInfoViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<Company> companyProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositEntity> depositEntityProvider,
      Provider<DepositsStorage> depositsStorageProvider, Provider<SessionClient> analyticsProvider,
      Provider<SessionData> configProvider) {
    this.resourceProvider = resourceProvider;
    this.companyProvider = companyProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.depositsRouterProvider = depositsRouterProvider;
    this.depositEntityProvider = depositEntityProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  /**
   * Every call invokes all eight providers once and returns a new instance; the argument order
   * must match DemoDepositInfoViewModel's constructor, which passes the values unchanged to
   * DepositInfoViewModel.
   */
  @Override
  public DemoDepositInfoViewModel get() {
    return newInstance(resourceProvider.get(), companyProvider.get(), rootRouterProvider.get(), depositsRouterProvider.get(), depositEntityProvider.get(), depositsStorageProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static DemoDepositInfoViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<Company> companyProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositEntity> depositEntityProvider,
      Provider<DepositsStorage> depositsStorageProvider, Provider<SessionClient> analyticsProvider,
      Provider<SessionData> configProvider) {
    return new DemoDepositInfoViewModel_Factory(resourceProvider, companyProvider, rootRouterProvider, depositsRouterProvider, depositEntityProvider, depositsStorageProvider, analyticsProvider, configProvider);
  }

  /**
   * Passes the given values straight to the constructor without using any provider.
   */
  public static DemoDepositInfoViewModel newInstance(ResourceProvider resourceProvider,
      Company company, ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter,
      DepositEntity depositEntity, DepositsStorage depositsStorage, SessionClient analytics,
      SessionData config) {
    return new DemoDepositInfoViewModel(resourceProvider, company, rootRouter, depositsRouter, depositEntity, depositsStorage, analytics, config);
  }
}
