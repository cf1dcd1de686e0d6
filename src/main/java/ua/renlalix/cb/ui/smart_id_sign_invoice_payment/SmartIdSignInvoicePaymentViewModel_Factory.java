/*
 * Dagger factory that builds SmartIdSignInvoicePaymentViewModel from thirteen providers, one for
 * each constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get is called. get resolves every provider except the Smart-ID signing API, whose
 * Provider object is passed as is to match the view model's Provider parameter, and then delegates
 * to newInstance. newInstance takes the invoice data as Object and casts it back to
 * InvoiceDocumentData before calling the constructor. Adding or reordering a view model
 * constructor parameter therefore means changing the fields, both constructors, create, get and
 * newInstance together.
 */
package ua.renlalix.cb.ui.smart_id_sign_invoice_payment;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.navigation2.ProfileAccountRouter;

import app.account.FeaRepository;
import repository.PaymentService;
import app.account.PaymentTemplatesRepository;

import app.analytics.SessionClient;

import app.resources.ResourceProvider;

import signing.SmartIdSigningApi;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

@SuppressWarnings("rawtypes")
public final class SmartIdSignInvoicePaymentViewModel_Factory implements Factory<SmartIdSignInvoicePaymentViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<SmartIdResources> smartIdResourcesProvider;

  /**
   * The only provider never resolved here: get hands this Provider object itself to the view model
   * instead of calling get on it.
   */
  private final Provider<SmartIdSigningApi> smartIdServiceProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ElectronicDocumentsClient> clientProvider;

  /**
   * Resolved once per get call, so each view model receives whatever this binding yields at that
   * moment.
   */
  private final Provider<InvoiceDocumentData> dataProvider;

  private final Provider<SessionClient> analyticsProvider;

  public SmartIdSignInvoicePaymentViewModel_Factory(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider,
      Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ElectronicDocumentsClient> clientProvider,
      Provider<InvoiceDocumentData> dataProvider,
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
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SmartIdSignInvoicePaymentViewModel get() {
    // Resolves the providers in constructor order and builds a new view model on every call; this
    // factory caches no instance.
    return newInstance(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), dataProvider.get(), analyticsProvider.get());
  }

  /**
   * Static convenience equivalent to the constructor, returning a new factory that holds the same
   * thirteen providers.
   */
  public static SmartIdSignInvoicePaymentViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider,
      Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ElectronicDocumentsClient> clientProvider,
      Provider<InvoiceDocumentData> dataProvider,
      Provider<SessionClient> analyticsProvider) {
    return new SmartIdSignInvoicePaymentViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, dataProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, bypassing the providers.
   * The argument order must match the view model constructor exactly, because several neighbouring
   * parameters would be easy to swap by mistake.
   */
  public static SmartIdSignInvoicePaymentViewModel newInstance(
      ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service,
      PaymentTemplatesRepository templatesService, FeaRepository feaService,
      UserSession userProfile, SmartIdResources smartIdResources,
      Provider<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo,
      ElectronicDocumentsClient client, /* InvoiceDocumentData */ Object data,
      SessionClient analytics) {
    // The cast throws ClassCastException when data is of another type, while a null data value
    // passes through as null.
    return new SmartIdSignInvoicePaymentViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, (InvoiceDocumentData) data, analytics);
  }
}
