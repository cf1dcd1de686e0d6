/*
 * Creates RequisitesAccountsViewModel for dependency injection from twelve stored providers.
 * create() only wraps the providers. On each call, get() calls every provider's get() and hands
 * the results to newInstance, which passes them to the view model's constructor in the same order.
 * Nothing is cached here, so each get() call builds a separate view model.
 */
package ua.renlalix.cb.ui.requisites;

import network.api.FeaApi;

import app.config.CookieStore;
import app.config.SessionData;

import dagger.internal.Factory;

import app.errors.ServerErrorTransformers;

import app.account2.CardAccountSource;

import javax.inject.Provider;

import app.dialog.MenuCallback;

import app.navigation2.ProfileAccountRouter;

import app.resources.ResourceProvider;

import app.account.Privat24Api;
import app.account.FeaRepository;

import app.analytics.SessionClient;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequisitesAccountsViewModel_Factory implements Factory<RequisitesAccountsViewModel> {
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  private final Provider<CardAccountSource> accountsInteractorProvider;

  // Holds a Provider of ResourceProvider, not the resource provider itself, even though its name
  // matches the view model's plain field.
  private final Provider<ResourceProvider> resProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<FeaRepository> feaServiceProvider;

  // The view model's constructor only uses this callback to subscribe to menu events and does not
  // keep it.
  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<FeaApi> feaApiProvider;

  private final Provider<ServerErrorTransformers> ecpErrorHandlerProvider;

  private final Provider<CookieStore> cookieStoreProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<SessionData> configProvider;

  // The interactorProvider parameter is stored as accountsInteractorProvider. The parameter order
  // here, in create() and in newInstance() matches the view model constructor.
  public RequisitesAccountsViewModel_Factory(Provider<ProfileAccountRouter> routerProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<CardAccountSource> interactorProvider, Provider<ResourceProvider> resProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<FeaRepository> feaServiceProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider, Provider<FeaApi> feaApiProvider,
      Provider<ServerErrorTransformers> ecpErrorHandlerProvider,
      Provider<CookieStore> cookieStoreProvider, Provider<SessionClient> analyticsProvider,
      Provider<SessionData> configProvider) {
    this.routerProvider = routerProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    this.accountsInteractorProvider = interactorProvider;
    this.resProvider = resProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.feaServiceProvider = feaServiceProvider;
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.feaApiProvider = feaApiProvider;
    this.ecpErrorHandlerProvider = ecpErrorHandlerProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RequisitesAccountsViewModel get() {
    // Arguments are positional and must follow the constructor's order: router, bridge,
    // interactor, resources, privat24Service, feaService, menu callback, feaApi, error
    // transformers, cookie store, analytics, config.
    return newInstance(routerProvider.get(), flutterModuleEngineProvider.get(), accountsInteractorProvider.get(), resProvider.get(), privat24ServiceProvider.get(), feaServiceProvider.get(), openMenuEventPipelinesProvider.get(), feaApiProvider.get(), ecpErrorHandlerProvider.get(), cookieStoreProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  // Static entry point taking the same providers as the constructor; no provider is resolved until
  // get() is called.
  public static RequisitesAccountsViewModel_Factory create(
      Provider<ProfileAccountRouter> routerProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<CardAccountSource> interactorProvider, Provider<ResourceProvider> resProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<FeaRepository> feaServiceProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider, Provider<FeaApi> feaApiProvider,
      Provider<ServerErrorTransformers> ecpErrorHandlerProvider,
      Provider<CookieStore> cookieStoreProvider, Provider<SessionClient> analyticsProvider,
      Provider<SessionData> configProvider) {
    return new RequisitesAccountsViewModel_Factory(routerProvider, flutterModuleEngineProvider, interactorProvider, resProvider, privat24ServiceProvider, feaServiceProvider, openMenuEventPipelinesProvider, feaApiProvider, ecpErrorHandlerProvider, cookieStoreProvider, analyticsProvider, configProvider);
  }

  // Builds the view model from values that are already resolved, bypassing the providers; get()
  // goes through here.
  public static RequisitesAccountsViewModel newInstance(ProfileAccountRouter router,
      ModuleChannelBridge flutterModuleEngine, CardAccountSource interactor,
      ResourceProvider resProvider, Privat24Api privat24Service, FeaRepository feaService,
      MenuCallback openMenuEventPipelines, FeaApi feaApi,
      ServerErrorTransformers ecpErrorHandler, CookieStore cookieStore, SessionClient analytics,
      SessionData config) {
    return new RequisitesAccountsViewModel(router, flutterModuleEngine, interactor, resProvider, privat24Service, feaService, openMenuEventPipelines, feaApi, ecpErrorHandler, cookieStore, analytics, config);
  }
}
