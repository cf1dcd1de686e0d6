/*
 * Dagger factory that builds SmartIdSignPaymentByBudgetDocumentViewModel from fourteen providers,
 * one for each constructor argument, including a Company provider that the invoice variant does
 * not have. The constructor and create only store the providers, so nothing is resolved before
 * get. get resolves every provider except the Smart-ID signing API, whose Provider object is
 * passed as is to match the view model's Provider parameter, and then delegates to newInstance.
 * newInstance receives the budget data as Object and casts it back to BudgetDocumentData before
 * calling the constructor. Any change to the view model constructor's parameters must be mirrored
 * in the fields, both constructors, create, get and newInstance.
 */
package ua.renlalix.cb.ui.smart_id_sign_payment_by_budget;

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
import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

import documents.ElectronicDocumentsClient;

@SuppressWarnings("rawtypes")
public final class SmartIdSignPaymentByBudgetDocumentViewModel_Factory implements Factory<SmartIdSignPaymentByBudgetDocumentViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<SmartIdResources> smartIdResourcesProvider;

  /**
   * The only provider never resolved here: get passes this Provider object itself to the view
   * model instead of calling get on it.
   */
  private final Provider<SmartIdSigningApi> smartIdServiceProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ElectronicDocumentsClient> clientProvider;

  /**
   * Resolved once per get call, so each new view model receives whatever this binding yields at
   * that moment.
   */
  private final Provider<BudgetDocumentData> dataProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Feeds the last constructor argument, which the view model only stores and exposes through
   * getCompany.
   */
  private final Provider<Company> companyProvider;

  public SmartIdSignPaymentByBudgetDocumentViewModel_Factory(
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
      Provider<BudgetDocumentData> dataProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<Company> companyProvider) {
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
    this.companyProvider = companyProvider;
  }

  @Override
  public SmartIdSignPaymentByBudgetDocumentViewModel get() {
    // Resolves all providers in constructor order and builds a new view model on every call; this
    // factory keeps no instance.
    return newInstance(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), clientProvider.get(), dataProvider.get(), analyticsProvider.get(), companyProvider.get());
  }

  /**
   * Static convenience equivalent to the constructor, returning a new factory that holds the same
   * fourteen providers.
   */
  public static SmartIdSignPaymentByBudgetDocumentViewModel_Factory create(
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
      Provider<BudgetDocumentData> dataProvider,
      Provider<SessionClient> analyticsProvider,
      Provider<Company> companyProvider) {
    return new SmartIdSignPaymentByBudgetDocumentViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, clientProvider, dataProvider, analyticsProvider, companyProvider);
  }

  /**
   * Builds the view model directly from already-resolved values, bypassing the providers. The
   * argument order must match the view model constructor exactly, since many parameters sit side
   * by side.
   */
  public static SmartIdSignPaymentByBudgetDocumentViewModel newInstance(
      ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service,
      PaymentTemplatesRepository templatesService, FeaRepository feaService,
      UserSession userProfile, SmartIdResources smartIdResources,
      Provider<SmartIdSigningApi> smartIdService, CompanyEntity companyEntity, DeviceInfo deviceInfo,
      ElectronicDocumentsClient client, /* BudgetDocumentData */ Object data, SessionClient analytics,
      Company company) {
    // The cast throws ClassCastException when data is of another type; a null data value passes
    // through as null.
    return new SmartIdSignPaymentByBudgetDocumentViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, companyEntity, deviceInfo, client, (BudgetDocumentData) data, analytics, company);
  }
}
