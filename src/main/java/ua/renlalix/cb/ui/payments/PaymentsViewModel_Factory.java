/*
 * Builds PaymentsViewModel objects for Dagger from thirteen dependencies, each held as a provider.
 * The constructor and create only store the providers, so nothing is resolved until get runs. get
 * calls every provider once, in the order of the PaymentsViewModel constructor parameters, and
 * passes the results to newInstance, which calls that constructor directly. Nothing is cached in
 * this class, so each get yields a new view model instance.
 */
package ua.renlalix.cb.ui.payments;

import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.dialog.MenuCallback;
import app.dialog.StringSelectionCallback;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.payments.storage.PaymentsApi;
import app.resources.ResourceProvider;
import app.settings3.PaymentActions;

import app.navigation4.PaymentsRouter;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import javax.inject.Provider;

public final class PaymentsViewModel_Factory implements Factory<PaymentsViewModel> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<PaymentsRouter> paymentsRouterProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * Despite its name, this provider yields SessionData, which becomes the config argument of the
   * view model.
   */
  private final Provider<SessionData> configProvider;

  private final Provider<PaymentsApi> paymentsStorageProvider;

  private final Provider<PaymentsViewModelData> viewModelDataProvider;

  private final Provider<PaymentActions> actionInteractorProvider;

  /**
   * This and the MenuCallback and StringValueCallback providers are told apart only by type, since
   * Dagger keys bindings by type here.
   */
  private final Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Holds the bank API client. create names the same slot bankingServiceProvider, and both reach
   * the view model as its eleventh argument.
   */
  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

  /**
   * Only stores the thirteen providers. Their values are not requested until get, so constructing
   * the factory creates no dependency.
   */
  public PaymentsViewModel_Factory(Provider<ResourceProvider> resProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsRouter> paymentsRouterProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SessionData> configProvider, Provider<PaymentsApi> paymentsStorageProvider,
      Provider<PaymentsViewModelData> viewModelDataProvider,
      Provider<PaymentActions> actionInteractorProvider,
      Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider, Provider<Privat24Api> privat24ServiceProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider) {
    this.resProvider = resProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.paymentsRouterProvider = paymentsRouterProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    this.configProvider = configProvider;
    this.paymentsStorageProvider = paymentsStorageProvider;
    this.viewModelDataProvider = viewModelDataProvider;
    this.actionInteractorProvider = actionInteractorProvider;
    this.paymentRemoveEventPipelinesProvider = paymentRemoveEventPipelinesProvider;
    this.analyticsProvider = analyticsProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.paymentCreateEventPipelinesProvider = paymentCreateEventPipelinesProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor. All thirteen provider types differ, so a
   * mismatched order fails to compile rather than silently swapping dependencies.
   */
  public static PaymentsViewModel_Factory create(Provider<ResourceProvider> resProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsRouter> paymentsRouterProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SessionData> configProvider, Provider<PaymentsApi> paymentsStorageProvider,
      Provider<PaymentsViewModelData> viewModelDataProvider,
      Provider<PaymentActions> actionInteractorProvider,
      Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider, Provider<Privat24Api> bankingServiceProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider) {
    return new PaymentsViewModel_Factory(resProvider, rootRouterProvider, paymentsRouterProvider, flutterModuleEngineProvider, configProvider, paymentsStorageProvider, viewModelDataProvider, actionInteractorProvider, paymentRemoveEventPipelinesProvider, analyticsProvider, bankingServiceProvider, openMenuEventPipelinesProvider, paymentCreateEventPipelinesProvider);
  }

  /**
   * Lets callers build a view model from values already resolved, bypassing the providers. Each
   * argument goes straight to the PaymentsViewModel constructor in the same position.
   */
  public static PaymentsViewModel newInstance(ResourceProvider resProvider,
      ProfileAccountRouter rootRouter, PaymentsRouter paymentsRouter,
      ModuleChannelBridge flutterModuleEngine, SessionData config, PaymentsApi paymentsStorage,
      PaymentsViewModelData viewModelData, PaymentActions actionInteractor,
      StringSelectionCallback paymentRemoveEventPipelines, SessionClient analytics,
      Privat24Api bankingService, MenuCallback openMenuEventPipelines,
      StringValueCallback paymentCreateEventPipelines) {
    return new PaymentsViewModel(resProvider, rootRouter, paymentsRouter, flutterModuleEngine, config, paymentsStorage, viewModelData, actionInteractor, paymentRemoveEventPipelines, analytics, bankingService, openMenuEventPipelines, paymentCreateEventPipelines);
  }

  @Override
  public PaymentsViewModel get() {
    // Each provider is read exactly once per call. A provider that hands out new objects gives
    // every view model its own copy, while one returning a shared instance makes the view models
    // share it.
    return newInstance(resProvider.get(), rootRouterProvider.get(), paymentsRouterProvider.get(), flutterModuleEngineProvider.get(), configProvider.get(), paymentsStorageProvider.get(), viewModelDataProvider.get(), actionInteractorProvider.get(), paymentRemoveEventPipelinesProvider.get(), analyticsProvider.get(), privat24ServiceProvider.get(), openMenuEventPipelinesProvider.get(), paymentCreateEventPipelinesProvider.get());
  }
}
