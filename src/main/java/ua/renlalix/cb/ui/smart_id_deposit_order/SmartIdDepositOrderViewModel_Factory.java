/*
 * Builds SmartIdDepositOrderViewModel instances for Dagger from twelve providers, one per
 * constructor argument. The constructor only stores the providers. They are resolved when get() is
 * called, so each call asks every provider for its value at that moment. The static create() is a
 * shorthand for the constructor. newInstance() builds a view model from values that are already
 * resolved and skips the providers. In both paths the signing API stays a provider.
 */
package ua.renlalix.cb.ui.smart_id_deposit_order;

import app.labels.SmartIdResources;

import app.config.DeviceInfo;
import app.config.UserSession;

import app.account.FeaRepository;
import app.account.PaymentTemplatesRepository;
import repository.PaymentService;

import app.analytics.SessionClient;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import data.repository.DepositsStorage;

import dagger.internal.Factory;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import signing.SmartIdSigningApi;

public final class SmartIdDepositOrderViewModel_Factory implements Factory<SmartIdDepositOrderViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<SmartIdResources> smartIdResourcesProvider;

  /**
   * Unlike the other fields, this provider is handed to the view model itself rather than resolved
   * here, so the view model obtains the Smart-ID signing API when it asks for it.
   */
  private final Provider<SmartIdSigningApi> smartIdServiceProvider;

  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<DepositsStorage> depositsStorageProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Only stores references. None of the providers is called here, so a faulty binding shows up at
   * the first get(), not at construction.
   */
  public SmartIdDepositOrderViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<DepositsStorage> depositsStorageProvider, Provider<SessionClient> analyticsProvider) {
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
   * Returns a new factory on each call; no factory is cached or shared.
   */
  public static SmartIdDepositOrderViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<DepositsStorage> depositsStorageProvider, Provider<SessionClient> analyticsProvider) {
    return new SmartIdDepositOrderViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, depositsStorageProvider, analyticsProvider);
  }

  /**
   * Builds one view model from values the caller already holds, with no provider lookups. The
   * argument order mirrors the view-model constructor exactly.
   */
  public static SmartIdDepositOrderViewModel newInstance(ProfileAccountRouter router,
      ResourceProvider resourceProvider, PaymentService service,
      PaymentTemplatesRepository templatesService, FeaRepository feaService,
      UserSession userProfile, SmartIdResources smartIdResources,
      Provider<SmartIdSigningApi> smartIdServiceProvider, CompanyEntity companyEntity,
      DeviceInfo deviceInfo, DepositsStorage depositsStorage, SessionClient analytics) {
    return new SmartIdDepositOrderViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdServiceProvider, companyEntity, deviceInfo, depositsStorage, analytics);
  }

  @Override
  public SmartIdDepositOrderViewModel get() {
    // Every call makes a new view model and calls get() on eleven providers. Whether those
    // providers return shared or fresh objects depends on how each is bound, not on this factory.
    // The signing-API provider is forwarded unresolved.
    return new SmartIdDepositOrderViewModel(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), depositsStorageProvider.get(), analyticsProvider.get());
  }
}
