/*
 * Dagger factory that builds the terms-conditions signing view model from twelve providers. create
 * only wraps the providers, get resolves them and forwards the results to newInstance, and
 * newInstance calls the constructor. Each call to get builds a new view model from whatever the
 * providers return at that moment; nothing is cached here. The SmartIdSigningApi provider is the
 * one dependency passed on unresolved, matching the constructor's Provider parameter, so obtaining
 * that API is left to the view model.
 */
package ua.renlalix.cb.ui.smart_id_terms_conditions_doc;

import app.labels.SmartIdResources;

import app.config.UserSession;

import app.account.PaymentTemplatesRepository;
import app.account.FeaRepository;
import repository.PaymentService;

import dagger.internal.Factory;

import app.resources.ResourceProvider;

import ua.renlalix.cb.core.entity.CompanyEntity;

import javax.inject.Provider;

import data.repository.MelsaTraStorage;
import app.config.DeviceInfo;
import app.analytics.SessionClient;
import signing.SmartIdSigningApi;
import app.navigation2.ProfileAccountRouter;

/**
 * Implements Factory so the dependency graph can ask for a view model through get without knowing
 * the constructor's parameters.
 */
public final class SmartIdRaltaTiaSignTermsConditionsViewModel_Factory implements Factory<SmartIdRaltaTiaSignTermsConditionsViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PaymentService> serviceProvider;

  private final Provider<PaymentTemplatesRepository> templatesServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<SmartIdResources> smartIdResourcesProvider;

  /**
   * Unlike every other field, this provider is never called in get; it is passed through as a
   * Provider.
   */
  private final Provider<SmartIdSigningApi> smartIdServiceProvider;

  /**
   * Feeds the constructor's entity parameter.
   */
  private final Provider<CompanyEntity> companyEntityProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Feeds the only dependency the subclass keeps for itself rather than passing to its superclass.
   */
  private final Provider<MelsaTraStorage> melsaTraStorageProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Stores each provider without calling it, so no dependency is created when the factory itself
   * is built.
   */
  public SmartIdRaltaTiaSignTermsConditionsViewModel_Factory(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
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
    this.melsaTraStorageProvider = melsaTraStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SmartIdRaltaTiaSignTermsConditionsViewModel get() {
    // All twelve argument types are distinct, so passing them to newInstance in the wrong order
    // fails to compile rather than silently swapping dependencies.
    return newInstance(routerProvider.get(), resourceProvider.get(), serviceProvider.get(), templatesServiceProvider.get(), feaServiceProvider.get(), userProfileProvider.get(), smartIdResourcesProvider.get(), smartIdServiceProvider, companyEntityProvider.get(), deviceInfoProvider.get(), melsaTraStorageProvider.get(), analyticsProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor; no provider is checked for null here, so a null
   * one fails only when get runs.
   */
  public static SmartIdRaltaTiaSignTermsConditionsViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PaymentService> serviceProvider,
      Provider<PaymentTemplatesRepository> templatesServiceProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<SmartIdResources> smartIdResourcesProvider,
      Provider<SmartIdSigningApi> smartIdServiceProvider,
      Provider<CompanyEntity> companyEntityProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<MelsaTraStorage> melsaTraStorageProvider,
      Provider<SessionClient> analyticsProvider) {
    return new SmartIdRaltaTiaSignTermsConditionsViewModel_Factory(routerProvider, resourceProvider, serviceProvider, templatesServiceProvider, feaServiceProvider, userProfileProvider, smartIdResourcesProvider, smartIdServiceProvider, companyEntityProvider, deviceInfoProvider, melsaTraStorageProvider, analyticsProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, except smartIdService, which still
   * has to be a Provider.
   */
  public static SmartIdRaltaTiaSignTermsConditionsViewModel newInstance(
      ProfileAccountRouter router, ResourceProvider resourceProvider, PaymentService service,
      PaymentTemplatesRepository templatesService, FeaRepository feaService,
      UserSession userProfile, SmartIdResources smartIdResources,
      Provider<SmartIdSigningApi> smartIdService, CompanyEntity entity, DeviceInfo deviceInfo,
      MelsaTraStorage melsaTraStorage, SessionClient analytics) {
    // The argument order is the constructor's own, which places melsaTraStorage between deviceInfo
    // and analytics.
    return new SmartIdRaltaTiaSignTermsConditionsViewModel(router, resourceProvider, service, templatesService, feaService, userProfile, smartIdResources, smartIdService, entity, deviceInfo, melsaTraStorage, analytics);
  }
}
