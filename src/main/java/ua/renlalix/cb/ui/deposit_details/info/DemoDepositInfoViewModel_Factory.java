package ua.renlalix.cb.ui.deposit_details.info;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import navigator.DepositSignNavigator;

import storage.DepositsStorage;

import qa.d_2;

import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.utils.rest.models.Company;

import vc.a_2;

/**
 * Builds a DemoDepositInfoViewModel, resolving all eight dependencies from their providers on
 * every get(), so each call yields a new instance.
 */
public final class DemoDepositInfoViewModel_Factory implements d_2<DemoDepositInfoViewModel> {
  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<Company> companyProvider;

  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<DepositSignNavigator> depositsRouterProvider;

  private final a_2<DepositEntity> depositEntityProvider;

  private final a_2<DepositsStorage> depositsStorageProvider;

  private final a_2<SessionClient> analyticsProvider;

  private final a_2<SessionData> configProvider;

  public DemoDepositInfoViewModel_Factory(a_2<ResourceProvider> resourceProvider,
      a_2<Company> companyProvider, a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<DepositSignNavigator> depositsRouterProvider,
      a_2<DepositEntity> depositEntityProvider,
      a_2<DepositsStorage> depositsStorageProvider, a_2<SessionClient> analyticsProvider,
      a_2<SessionData> configProvider) {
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
  public DemoDepositInfoViewModel get() {
    // The argument order must match the view model's constructor, which passes them straight on to
    // DepositInfoViewModel.
    return newInstance(resourceProvider.get(), companyProvider.get(), rootRouterProvider.get(), depositsRouterProvider.get(), depositEntityProvider.get(), depositsStorageProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static DemoDepositInfoViewModel_Factory create(
      a_2<ResourceProvider> resourceProvider, a_2<Company> companyProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<DepositSignNavigator> depositsRouterProvider,
      a_2<DepositEntity> depositEntityProvider,
      a_2<DepositsStorage> depositsStorageProvider, a_2<SessionClient> analyticsProvider,
      a_2<SessionData> configProvider) {
    return new DemoDepositInfoViewModel_Factory(resourceProvider, companyProvider, rootRouterProvider, depositsRouterProvider, depositEntityProvider, depositsStorageProvider, analyticsProvider, configProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies; it takes them in the same
   * order as the constructor.
   */
  public static DemoDepositInfoViewModel newInstance(ResourceProvider resourceProvider,
      Company company, ProfileAccountRouter rootRouter, DepositSignNavigator depositsRouter,
      DepositEntity depositEntity, DepositsStorage depositsStorage, SessionClient analytics,
      SessionData config) {
    return new DemoDepositInfoViewModel(resourceProvider, company, rootRouter, depositsRouter, depositEntity, depositsStorage, analytics, config);
  }
}
