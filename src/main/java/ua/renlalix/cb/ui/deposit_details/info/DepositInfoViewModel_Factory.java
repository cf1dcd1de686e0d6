/*
 * Builds DepositInfoViewModel instances for dependency injection. The constructor stores eight
 * providers, one for each argument of the view model's constructor. get() asks each provider for a
 * value at call time and passes the results to newInstance, which calls the constructor. create is
 * a static shortcut to the constructor, and newInstance lets a caller that already holds the
 * values build the view model without providers.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import app.analytics.SessionClient;

import dagger.internal.Factory;

import deposits.DepositSignNavigator;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import app.config.SessionData;

import data.repository.DepositsStorage;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public final class DepositInfoViewModel_Factory implements Factory<DepositInfoViewModel> {
  /**
   * Providers are kept instead of values, so no dependency, including which DepositEntity is
   * shown, is resolved until get() runs.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Company> companyProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<DepositSignNavigator> depositsRouterProvider;

  private final Provider<DepositEntity> depositEntityProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<SessionData> configProvider;

  /**
   * Parameter order here matches create, so both build the same factory from the same arguments.
   */
  public DepositInfoViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<Company> companyProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositEntity> depositEntityProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<SessionClient> analyticsProvider, Provider<SessionData> configProvider) {
    this.resourceProvider = resourceProvider;
    this.companyProvider = companyProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.depositsRouterProvider = depositsRouterProvider;
    this.depositEntityProvider = depositEntityProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DepositInfoViewModel get() {
    // Every call constructs a new view model; whether its arguments are new objects depends on how
    // each provider is scoped.
    return newInstance(resourceProvider.get(), companyProvider.get(), rootRouterProvider.get(), depositsRouterProvider.get(), depositEntityProvider.get(), depositsStorageProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static DepositInfoViewModel_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<Company> companyProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<DepositSignNavigator> depositsRouterProvider,
      Provider<DepositEntity> depositEntityProvider,
      Provider<DepositsStorage> depositsStorageProvider,
      Provider<SessionClient> analyticsProvider, Provider<SessionData> configProvider) {
    return new DepositInfoViewModel_Factory(resourceProvider, companyProvider, rootRouterProvider, depositsRouterProvider, depositEntityProvider, depositsStorageProvider, analyticsProvider, configProvider);
  }

  /**
   * Argument order follows the DepositInfoViewModel constructor exactly; adding a dependency means
   * changing this method, get(), create and the constructor together.
   */
  public static DepositInfoViewModel newInstance(ResourceProvider resourceProvider,
      Company company, ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter,
      DepositEntity depositEntity, DepositsStorage depositsStorage, SessionClient analytics,
      SessionData config) {
    return new DepositInfoViewModel(resourceProvider, company, rootRouter, depositsRouter, depositEntity, depositsStorage, analytics, config);
  }
}
