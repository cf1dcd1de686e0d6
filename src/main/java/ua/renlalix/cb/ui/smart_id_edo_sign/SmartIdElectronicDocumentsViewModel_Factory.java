/*
 * Creates SmartIdElectronicDocumentsViewModel objects for Dagger and holds one provider per
 * constructor argument. The providers are only stored when the factory is built. They are queried
 * each time get() runs, so every call yields a new view model wired to whatever the providers
 * return at that moment. newInstance() serves callers that already hold resolved values, while
 * create() simply wraps the constructor. In both construction paths the signing API reaches the
 * view model as a provider, not as a resolved object.
 */
package ua.renlalix.cb.ui.smart_id_edo_sign;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import repository.PaymentService;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

import signing.SmartIdSigningApi;

public final class SmartIdElectronicDocumentsViewModel_Factory implements Factory<SmartIdElectronicDocumentsViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<SmartIdResources> smartIdResourcesProvider;

  /**
   * Forwarded as-is to the view model, which resolves the signing API itself when needed. It is
   * the one provider this factory never calls.
   */
  private final Provider<SmartIdSigningApi> smartIdServiceProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ElectronicDocumentsClient> clientProvider;

  /**
   * Its value reaches the view model once. The view model both passes it to the superclass and
   * keeps it for its own upload events.
   */
  private final Provider<SessionClient> analyticsProvider;

  /**
   * Assignment only. No provider is invoked, so a faulty binding shows up at the first get(), not
   * here.
   */
  public SmartIdElectronicDocumentsViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ElectronicDocumentsClient> clientProvider,
      Provider<SessionClient> analyticsProvider) {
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
   * Each call returns a separate factory instance.
   */
  public static SmartIdElectronicDocumentsViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ElectronicDocumentsClient> clientProvider,
      Provider<SessionClient> analyticsProvider) {
    return new SmartIdElectronicDocumentsViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, analyticsProvider);
  }

  /**
   * Performs no lookups. The arguments follow the view-model constructor's order one to one.
   */
  public static SmartIdElectronicDocumentsViewModel newInstance(ProfileAccountRouter router,
      ResourceProvider resourceProvider, PaymentService service,
      PaymentTemplatesRepository templatesService, FeaRepository feaService,
      UserSession userSession, SmartIdResources smartIdResources,
      Provider<SmartIdSigningApi> smartIdServiceProvider, CompanyEntity companyEntity,
      DeviceInfo deviceInfo, ElectronicDocumentsClient client, SessionClient analytics) {
    return new SmartIdElectronicDocumentsViewModel(router, resourceProvider, service, templatesService, feaService, userSession, smartIdResources, smartIdServiceProvider, companyEntity, deviceInfo, client, analytics);
  }

  @Override
  public SmartIdElectronicDocumentsViewModel get() {
    // Resolves eleven providers in constructor order and builds a fresh view model. Whether the
    // resolved objects are shared is decided by their bindings, not here. If any provider throws,
    // no view model is made.
    return new SmartIdElectronicDocumentsViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), analyticsProvider.get());
  }
}
