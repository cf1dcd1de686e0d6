package ua.renlalix.cb.ui.smart_id_deposit_order;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import account.PaymentService;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import storage.DepositsStorage;

import qa.d_2;

import ua.renlalix.cb.core.entity.CompanyEntity;

import vc.a_2;

import signing.SmartIdSigningApi;

/**
 * Builds SmartIdDepositOrderViewModel from twelve providers; each get() call yields a new
 * instance.
 */
public final class SmartIdDepositOrderViewModel_Factory implements d_2<SmartIdDepositOrderViewModel> {
  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<PaymentService> serviceProvider;

  private final a_2<PaymentTemplatesRepository> templatesServiceProvider;

  private final a_2<FeaRepository> feaServiceProvider;

  private final a_2<UserSession> userProfileProvider;

  private final a_2<SmartIdResources> smartIdResourcesProvider;

  private final a_2<SmartIdSigningApi> smartIdServiceProvider;

  private final a_2<CompanyEntity> companyEntityProvider;

  private final a_2<DeviceInfo> deviceInfoProvider;

  private final a_2<DepositsStorage> depositsStorageProvider;

  private final a_2<SessionClient> analyticsProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() runs.
   */
  public SmartIdDepositOrderViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
      a_2<ResourceProvider> resourceProvider, a_2<PaymentService> serviceProvider,
      a_2<PaymentTemplatesRepository> templatesServiceProvider,
      a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider,
      a_2<SmartIdResources> smartIdResourcesProvider,
      a_2<SmartIdSigningApi> smartIdServiceProvider,
      a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider,
      a_2<DepositsStorage> depositsStorageProvider, a_2<SessionClient> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
    this.serviceProvider = serviceProvider;
    this.templatesServiceProvider = templatesServiceProvider;
    this.feaServiceProvider = feaServiceProvider;
    this.userProfileProvider = userProfileProvider;
    this.smartIdResourcesProvider = smartIdResourcesProvider;
    this.smartIdServiceProvider = smartIdServiceProvider;
    this.companyEntityProvider = companyEntityProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.depositsStorageProvider = depositsStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SmartIdDepositOrderViewModel_Factory create(
      a_2<ProfileAccountRouter> routerProvider,
      a_2<ResourceProvider> resourceProvider, a_2<PaymentService> serviceProvider,
      a_2<PaymentTemplatesRepository> templatesServiceProvider,
      a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider,
      a_2<SmartIdResources> smartIdResourcesProvider,
      a_2<SmartIdSigningApi> smartIdServiceProvider,
      a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider,
      a_2<DepositsStorage> depositsStorageProvider, a_2<SessionClient> analyticsProvider) {
    return new SmartIdDepositOrderViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, depositsStorageProvider, analyticsProvider);
  }

  public static SmartIdDepositOrderViewModel newInstance(ProfileAccountRouter router,
      ResourceProvider resourceProvider, PaymentService service,
      PaymentTemplatesRepository templatesService, FeaRepository feaService,
      UserSession userProfile, SmartIdResources smartIdResources,
      a_2<SmartIdSigningApi> smartIdServiceProvider, CompanyEntity companyEntity,
      DeviceInfo deviceInfo, DepositsStorage depositsStorage, SessionClient analytics) {
    // Same wiring as get(), but with already-resolved dependencies; the signing API still arrives
    // as a provider.
    return new SmartIdDepositOrderViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdServiceProvider, companyEntity, deviceInfo, depositsStorage, analytics);
  }

  @Override
  public SmartIdDepositOrderViewModel get() {
    // Every dependency except the signing API is resolved at construction. The SmartIdSigningApi
    // provider is passed through unresolved, so the view model decides when, or whether, to obtain
    // it.
    return new SmartIdDepositOrderViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), depositsStorageProvider.get(), analyticsProvider.get());
  }
}
