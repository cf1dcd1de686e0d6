/*
 * Builds SmartIdTaxServiceRequestViewModel instances from twelve Providers held as fields. The
 * constructor and the static create() only store the Providers, and nothing is resolved until
 * get(). get() reads eleven of them and passes the results, together with the signing API Provider
 * itself, to newInstance. newInstance is the one place that calls the view model constructor, so
 * its argument order must match that constructor exactly. Each get() returns a new view model;
 * whether the dependencies it receives are shared depends on how each Provider is scoped.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request;

import repository.PaymentService;
import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import app.analytics.SessionClient;
import app.config.DeviceInfo;
import app.config.UserSession;
import app.labels.SmartIdResources;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;

import signing.SmartIdSigningApi;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

public final class SmartIdTaxServiceRequestViewModel_Factory implements Factory<SmartIdTaxServiceRequestViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<SmartIdResources> smartIdResourcesProvider;

  /**
   * Unlike the other Providers, this one is handed to the view model unresolved, so the view model
   * decides when to obtain a SmartIdSigningApi and may obtain it more than once.
   */
  private final Provider<SmartIdSigningApi> smartIdServiceProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ElectronicDocumentsClient> clientProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Only stores references; no Provider is queried here, so building the factory does not touch
   * any dependency.
   */
  public SmartIdTaxServiceRequestViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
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

  @Override
  public SmartIdTaxServiceRequestViewModel get() {
    // Providers are read in parameter order on every call. If one throws, construction stops
    // before the view model exists, and later Providers are not read.
    return newInstance(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), analyticsProvider.get());
  }

  public static SmartIdTaxServiceRequestViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<ElectronicDocumentsClient> clientProvider,
      Provider<SessionClient> analyticsProvider) {
    // Static equivalent of the constructor; it stores the same twelve Providers without reading
    // any.
    return new SmartIdTaxServiceRequestViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, analyticsProvider);
  }

  public static SmartIdTaxServiceRequestViewModel newInstance(ProfileAccountRouter router,
      ResourceProvider resources, PaymentService service,
      PaymentTemplatesRepository paymentTemplatesRepository, FeaRepository feaService,
      UserSession userSession, SmartIdResources smartIdResources,
      Provider<SmartIdSigningApi> encodedService, CompanyEntity selectedCompanyEntity,
      DeviceInfo deviceInfo, ElectronicDocumentsClient client, SessionClient sessionClient) {
    // Hands the values over by position: eleven resolved values and one Provider go to the
    // constructor in the order it declares. client comes after deviceInfo and before
    // sessionClient, so swapping same-typed positions here would silently miswire the view model.
    return new SmartIdTaxServiceRequestViewModel(router, resources, service, paymentTemplatesRepository, feaService, userSession, smartIdResources, encodedService, selectedCompanyEntity, deviceInfo, client, sessionClient);
  }
}
