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

import routing.PaymentsRouter;

import payments.PaymentsPageLoader;

import qa.d_2;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import vc.a_2;

/**
 * Builds DemoPaymentsViewModel from thirteen providers, one per constructor argument, in the same
 * order.
 */
public final class DemoPaymentsViewModel_Factory implements d_2<DemoPaymentsViewModel> {
  private final a_2<ResourceProvider> resProvider;

  private final a_2<ProfileAccountRouter> rootRouterProvider;

  private final a_2<PaymentsRouter> paymentsRouterProvider;

  /**
   * Supplies the ModuleChannelBridge argument; the field name differs from the type.
   */
  private final a_2<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * Supplies the SessionData argument passed as sessionData.
   */
  private final a_2<SessionData> configProvider;

  /**
   * Supplies the PaymentsPageLoader argument passed as paymentsStorage.
   */
  private final a_2<PaymentsPageLoader> paymentsStorageProvider;

  private final a_2<PaymentsViewModelData> viewModelDataProvider;

  private final a_2<PaymentActions> actionInteractorProvider;

  /**
   * Supplies the StringSelectionCallback argument passed as paymentRemoveEventPipelines.
   */
  private final a_2<StringSelectionCallback> paymentRemoveEventPipelinesProvider;

  private final a_2<SessionClient> analyticsProvider;

  private final a_2<Privat24Api> privat24ServiceProvider;

  private final a_2<MenuCallback> openMenuEventPipelinesProvider;

  private final a_2<StringValueCallback> paymentCreateEventPipelinesProvider;

  public DemoPaymentsViewModel_Factory(a_2<ResourceProvider> resProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<PaymentsRouter> paymentsRouterProvider,
      a_2<ModuleChannelBridge> flutterModuleEngineProvider,
      a_2<SessionData> configProvider, a_2<PaymentsPageLoader> paymentsStorageProvider,
      a_2<PaymentsViewModelData> viewModelDataProvider,
      a_2<PaymentActions> actionInteractorProvider,
      a_2<StringSelectionCallback> paymentRemoveEventPipelinesProvider,
      a_2<SessionClient> analyticsProvider, a_2<Privat24Api> privat24ServiceProvider,
      a_2<MenuCallback> openMenuEventPipelinesProvider,
      a_2<StringValueCallback> paymentCreateEventPipelinesProvider) {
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
   * Static entry point equivalent to the constructor. Many parameters are distinct types, but
   * their order must still match the constructor and newInstance, or a rebuild will break.
   */
  public static DemoPaymentsViewModel_Factory create(a_2<ResourceProvider> resProvider,
      a_2<ProfileAccountRouter> rootRouterProvider,
      a_2<PaymentsRouter> paymentsRouterProvider,
      a_2<ModuleChannelBridge> flutterModuleEngineProvider,
      a_2<SessionData> configProvider, a_2<PaymentsPageLoader> paymentsStorageProvider,
      a_2<PaymentsViewModelData> viewModelDataProvider,
      a_2<PaymentActions> actionInteractorProvider,
      a_2<StringSelectionCallback> paymentRemoveEventPipelinesProvider,
      a_2<SessionClient> analyticsProvider, a_2<Privat24Api> privat24ServiceProvider,
      a_2<MenuCallback> openMenuEventPipelinesProvider,
      a_2<StringValueCallback> paymentCreateEventPipelinesProvider) {
    return new DemoPaymentsViewModel_Factory(resProvider, rootRouterProvider, paymentsRouterProvider, flutterModuleEngineProvider, configProvider, paymentsStorageProvider, viewModelDataProvider, actionInteractorProvider, paymentRemoveEventPipelinesProvider, analyticsProvider, privat24ServiceProvider, openMenuEventPipelinesProvider, paymentCreateEventPipelinesProvider);
  }

  /**
   * Builds a view model directly from resolved values; the order mirrors the DemoPaymentsViewModel
   * constructor, which forwards them to PaymentsViewModel in the same order.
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
    return newInstance(resProvider.get(), rootRouterProvider.get(), paymentsRouterProvider.get(), flutterModuleEngineProvider.get(), configProvider.get(), paymentsStorageProvider.get(), viewModelDataProvider.get(), actionInteractorProvider.get(), paymentRemoveEventPipelinesProvider.get(), analyticsProvider.get(), privat24ServiceProvider.get(), openMenuEventPipelinesProvider.get(), paymentCreateEventPipelinesProvider.get());
  }
}
