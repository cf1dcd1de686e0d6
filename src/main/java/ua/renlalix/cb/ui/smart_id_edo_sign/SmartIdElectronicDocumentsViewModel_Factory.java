package ua.renlalix.cb.ui.smart_id_edo_sign;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import account.PaymentService;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import qa.d_2;

import ua.renlalix.cb.core.entity.CompanyEntity;

import vc.a_2;

import clients.ElectronicDocumentsClient;

import signing.SmartIdSigningApi;

/**
 * Builds SmartIdElectronicDocumentsViewModel from twelve providers; each get() call yields a new
 * instance.
 */
public final class SmartIdElectronicDocumentsViewModel_Factory implements d_2<SmartIdElectronicDocumentsViewModel> {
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

  private final a_2<ElectronicDocumentsClient> clientProvider;

  private final a_2<SessionClient> analyticsProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() runs.
   */
  public SmartIdElectronicDocumentsViewModel_Factory(a_2<ProfileAccountRouter> routerProvider,
      a_2<ResourceProvider> resourceProvider, a_2<PaymentService> serviceProvider,
      a_2<PaymentTemplatesRepository> templatesServiceProvider,
      a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider,
      a_2<SmartIdResources> smartIdResourcesProvider,
      a_2<SmartIdSigningApi> smartIdServiceProvider,
      a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider,
      a_2<ElectronicDocumentsClient> clientProvider,
      a_2<SessionClient> analyticsProvider) {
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
    this.clientProvider = clientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SmartIdElectronicDocumentsViewModel_Factory create(
      a_2<ProfileAccountRouter> routerProvider,
      a_2<ResourceProvider> resourceProvider, a_2<PaymentService> serviceProvider,
      a_2<PaymentTemplatesRepository> templatesServiceProvider,
      a_2<FeaRepository> feaServiceProvider, a_2<UserSession> userProfileProvider,
      a_2<SmartIdResources> smartIdResourcesProvider,
      a_2<SmartIdSigningApi> smartIdServiceProvider,
      a_2<CompanyEntity> companyEntityProvider, a_2<DeviceInfo> deviceInfoProvider,
      a_2<ElectronicDocumentsClient> clientProvider,
      a_2<SessionClient> analyticsProvider) {
    return new SmartIdElectronicDocumentsViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, analyticsProvider);
  }

  public static SmartIdElectronicDocumentsViewModel newInstance(ProfileAccountRouter router,
      ResourceProvider resourceProvider, PaymentService service,
      PaymentTemplatesRepository templatesService, FeaRepository feaService,
      UserSession userSession, SmartIdResources smartIdResources,
      a_2<SmartIdSigningApi> smartIdServiceProvider, CompanyEntity companyEntity,
      DeviceInfo deviceInfo, ElectronicDocumentsClient client, SessionClient analytics) {
    // Same wiring as get(), but with already-resolved dependencies; the signing API still arrives
    // as a provider.
    return new SmartIdElectronicDocumentsViewModel(router, resourceProvider, service, templatesService, feaService, userSession, smartIdResources, smartIdServiceProvider, companyEntity, deviceInfo, client, analytics);
  }

  @Override
  public SmartIdElectronicDocumentsViewModel get() {
    // Everything except the signing API is resolved now. The SmartIdSigningApi provider is handed
    // over unresolved, so the view model controls when it is obtained.
    return new SmartIdElectronicDocumentsViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), analyticsProvider.get());
  }
}
