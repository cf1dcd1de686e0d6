/*
 * Supplies DemoPaymentsViewModel instances for Dagger from thirteen Provider fields, one per
 * constructor argument. The constructor and the static create take the providers in the same order
 * and only store them. get() reads every provider once and hands the values to newInstance, which
 * calls the view model constructor. newInstance can also be called with values already resolved,
 * skipping the providers. The argument order in the constructor, create, newInstance and get()
 * must all stay in step with the DemoPaymentsViewModel constructor.
 */
package ua.renlalix.cb.ui.payments;

import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.dialog.MenuCallback;
import app.dialog.StringSelectionCallback;
import app.dialog.StringValueCallback;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import app.settings3.PaymentActions;

import app.navigation4.PaymentsRouter;

import payments.PaymentsPageLoader;

import dagger.internal.Factory;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import javax.inject.Provider;

public final class DemoPaymentsViewModel_Factory implements Factory<DemoPaymentsViewModel> {
  /**
   * Field names follow the constructor's parameter names rather than the types they hold. For
   * example, flutterModuleEngineProvider holds a ModuleChannelBridge, configProvider a SessionData
   * and paymentsStorageProvider a PaymentsPageLoader.
   */
  private final Provider<ResourceProvider> resProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<PaymentsRouter> paymentsRouterProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<PaymentsPageLoader> paymentsStorageProvider;

  /**
   * Supplies the PaymentsViewModelData passed through to the superclass. A value is requested from
   * it for each view model built.
   */
  private final Provider<PaymentsViewModelData> viewModelDataProvider;

  private final Provider<PaymentActions> actionInteractorProvider;

  private final Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<StringValueCallback> paymentCreateEventPipelinesProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs. A
   * null provider is not rejected here; it fails only when get() calls it.
   */
  public DemoPaymentsViewModel_Factory(Provider<ResourceProvider> resProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsRouter> paymentsRouterProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SessionData> configProvider, Provider<PaymentsPageLoader> paymentsStorageProvider,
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
   * Returns a new factory on every call, taking the same arguments in the same order as the
   * constructor.
   */
  public static DemoPaymentsViewModel_Factory create(Provider<ResourceProvider> resProvider,
      Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<PaymentsRouter> paymentsRouterProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<SessionData> configProvider, Provider<PaymentsPageLoader> paymentsStorageProvider,
      Provider<PaymentsViewModelData> viewModelDataProvider,
      Provider<PaymentActions> actionInteractorProvider,
      Provider<StringSelectionCallback> paymentRemoveEventPipelinesProvider,
      Provider<SessionClient> analyticsProvider, Provider<Privat24Api> privat24ServiceProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<StringValueCallback> paymentCreateEventPipelinesProvider) {
    return new DemoPaymentsViewModel_Factory(resProvider, rootRouterProvider, paymentsRouterProvider, flutterModuleEngineProvider, configProvider, paymentsStorageProvider, viewModelDataProvider, actionInteractorProvider, paymentRemoveEventPipelinesProvider, analyticsProvider, privat24ServiceProvider, openMenuEventPipelinesProvider, paymentCreateEventPipelinesProvider);
  }

  /**
   * Forwards its thirteen values unchanged to the DemoPaymentsViewModel constructor. The order
   * runs from the resource provider first to paymentCreateEventPipelines last.
   */
  public static DemoPaymentsViewModel newInstance(ResourceProvider resProvider,
      ProfileAccountRouter rootRouter, PaymentsRouter paymentsRouter,
      ModuleChannelBridge moduleChannelBridge, SessionData sessionData,
      PaymentsPageLoader paymentsStorage, PaymentsViewModelData data,
      PaymentActions actionInteractor, StringSelectionCallback paymentRemoveEventPipelines,
      SessionClient analytics, Privat24Api privat24Service, MenuCallback openMenuEventPipelines,
      StringValueCallback paymentCreateEventPipelines) {
    return new DemoPaymentsViewModel(resProvider, rootRouter, paymentsRouter, moduleChannelBridge, sessionData, paymentsStorage, data, actionInteractor, paymentRemoveEventPipelines, analytics, privat24Service, openMenuEventPipelines, paymentCreateEventPipelines);
  }

  @Override
  public DemoPaymentsViewModel get() {
    // Every call resolves all thirteen providers in argument order and builds a separate view
    // model. Whether instances share a dependency depends only on how each provider is scoped.
    return newInstance(resProvider.get(), rootRouterProvider.get(), paymentsRouterProvider.get(), flutterModuleEngineProvider.get(), configProvider.get(), paymentsStorageProvider.get(), viewModelDataProvider.get(), actionInteractorProvider.get(), paymentRemoveEventPipelinesProvider.get(), analyticsProvider.get(), privat24ServiceProvider.get(), openMenuEventPipelinesProvider.get(), paymentCreateEventPipelinesProvider.get());
  }
}
