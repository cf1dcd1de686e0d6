/*
 * A Dagger factory that keeps one Provider per FeaRequestsViewModel constructor argument and
 * builds a new view model on each get(), asking every provider for its value at that moment.
 * create wraps the providers into a factory. newInstance calls the constructor directly with
 * values that are already resolved. Arguments are passed in the constructor's order, so
 * feaRouterProvider supplies the ScreenSwitcher parameter, which the view model uses as its
 * router.
 */
package ua.renlalix.cb.ui.fea_requests;

import app.account.FeaRepository;

import app.dialog.MenuCallback;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import navigation.router.ScreenSwitcher;

import dagger.internal.Factory;

import ua.renlalix.cb.domain.fetchers.FeaRequestsFetcher;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestDetailsDataMapper;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

import fea.ExchangeRequestId;
import fea.FeaAnalytics;

import javax.inject.Provider;

import payments.PaymentsClient;

/**
 * Stores only providers, so no dependency is created until get() is called.
 */
public final class FeaRequestsViewModel_Factory implements Factory<FeaRequestsViewModel> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * Feeds the router parameter of the view model constructor.
   */
  private final Provider<ScreenSwitcher> feaRouterProvider;

  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  private final Provider<PaymentsClient> feaPaymentsClientProvider;

  private final Provider<FeaRequestsFetcher> feaRequestsFetcherProvider;

  private final Provider<ExchangeRequestDetailsDataMapper> exchangeRequestDetailsDataMapperProvider;

  private final Provider<FeaAnalytics> analyticsProvider;

  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<ExchangeRequestId> exchangeRequestIdProvider;

  public FeaRequestsViewModel_Factory(Provider<ResourceProvider> resProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<ScreenSwitcher> feaRouterProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<PaymentsClient> feaPaymentsClientProvider,
      Provider<FeaRequestsFetcher> feaRequestsFetcherProvider,
      Provider<ExchangeRequestDetailsDataMapper> exchangeRequestDetailsDataMapperProvider,
      Provider<FeaAnalytics> analyticsProvider, Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<ExchangeRequestId> exchangeRequestIdProvider) {
    this.resProvider = resProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    this.feaRouterProvider = feaRouterProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.feaServiceProvider = feaServiceProvider;
    this.feaPaymentsClientProvider = feaPaymentsClientProvider;
    this.feaRequestsFetcherProvider = feaRequestsFetcherProvider;
    this.exchangeRequestDetailsDataMapperProvider = exchangeRequestDetailsDataMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.exchangeRequestIdProvider = exchangeRequestIdProvider;
  }

  /**
   * Each call builds a separate view model. The providers decide whether their values are shared
   * between calls.
   */
  @Override
  public FeaRequestsViewModel get() {
    return new FeaRequestsViewModel(
        resProvider.get(),
        flutterModuleEngineProvider.get(),
        feaRouterProvider.get(),
        rootRouterProvider.get(),
        feaServiceProvider.get(),
        feaPaymentsClientProvider.get(),
        feaRequestsFetcherProvider.get(),
        exchangeRequestDetailsDataMapperProvider.get(),
        analyticsProvider.get(),
        openMenuEventPipelinesProvider.get(),
        exchangeRequestIdProvider.get());
  }

  /**
   * Returns a new factory on every call; arguments must follow the constructor's parameter order.
   */
  public static FeaRequestsViewModel_Factory create(Provider<ResourceProvider> resProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<ScreenSwitcher> feaRouterProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<FeaRepository> feaServiceProvider, Provider<PaymentsClient> feaPaymentsClientProvider,
      Provider<FeaRequestsFetcher> feaRequestsFetcherProvider,
      Provider<ExchangeRequestDetailsDataMapper> exchangeRequestDetailsDataMapperProvider,
      Provider<FeaAnalytics> analyticsProvider, Provider<MenuCallback> openMenuEventPipelinesProvider,
      Provider<ExchangeRequestId> exchangeRequestIdProvider) {
    return new FeaRequestsViewModel_Factory(resProvider, flutterModuleEngineProvider, feaRouterProvider, rootRouterProvider, feaServiceProvider, feaPaymentsClientProvider, feaRequestsFetcherProvider, exchangeRequestDetailsDataMapperProvider, analyticsProvider, openMenuEventPipelinesProvider, exchangeRequestIdProvider);
  }

  /**
   * Skips the providers entirely and is otherwise the same as get() with values that are already
   * resolved.
   */
  public static FeaRequestsViewModel newInstance(ResourceProvider resProvider,
      ModuleChannelBridge flutterModuleEngine, ScreenSwitcher feaRouter,
      ProfileAccountRouter rootRouter, FeaRepository feaService, PaymentsClient feaPaymentsClient,
      FeaRequestsFetcher feaRequestsFetcher,
      ExchangeRequestDetailsDataMapper exchangeRequestDetailsDataMapper, FeaAnalytics analytics,
      MenuCallback openMenuEventPipelines, ExchangeRequestId exchangeRequestId) {
    return new FeaRequestsViewModel(resProvider, flutterModuleEngine, feaRouter, rootRouter, feaService, feaPaymentsClient, feaRequestsFetcher, exchangeRequestDetailsDataMapper, analytics, openMenuEventPipelines, exchangeRequestId);
  }
}
