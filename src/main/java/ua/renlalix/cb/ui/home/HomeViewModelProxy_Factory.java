/*
 * Builds HomeViewModelProxy instances for Dagger from nineteen javax.inject Providers, one per
 * constructor parameter. The providers are stored at construction and are only called inside
 * get(). get() resolves all nineteen in parameter order and passes them to newInstance, which
 * calls the proxy constructor. create() is the static way to make the factory, and newInstance()
 * builds a proxy from ready values with no providers involved. Nothing is cached here, so every
 * get() returns a new view model.
 */
package ua.renlalix.cb.ui.home;

import app.account.LoginRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.CookieStore;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.PushTokenManager;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.dialog.BooleanCallback;
import app.navigation2.ProfileAccountRouter;
import app.domain.ProfileClient;
import dagger.internal.Factory;
import app.resources.ResourceProvider;
import smartid.SmartIdHelper;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import javax.inject.Provider;

/**
 * Its only state is the nineteen provider references, all final and set once in the constructor.
 */
public final class HomeViewModelProxy_Factory implements Factory<HomeViewModelProxy> {
  /**
   * Each field below holds one provider, in the same order as the proxy constructor's parameters;
   * none is called until get().
   */
  private final Provider<AppContextProvider> appProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Feeds the router argument, which the proxy uses to call resetToAccounts when config reports
   * offline.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<PushTokenManager> pushNotificationsManagerProvider;

  private final Provider<HomeViewModelData> dataProvider;

  private final Provider<CookieStore> cookieStoreProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Feeds config, the SessionData whose isOffline() decides both overridden proxy methods.
   */
  private final Provider<SessionData> configProvider;

  private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

  private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

  private final Provider<RefreshCallback> unauthorizedStateHandlerProvider;

  private final Provider<SmartIdHelper> smartIdHelperProvider;

  private final Provider<FlutterBridge> p24FlutterEngineProvider;

  /**
   * Despite its name, supplies the UserSession that lands in the proxy constructor's userSession
   * parameter, the 17th of 19.
   */
  private final Provider<UserSession> userProfileProvider;

  private final Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * Only stores the references. No provider is invoked or null-checked here, so a null provider
   * fails with a NullPointerException on the first get().
   */
  public HomeViewModelProxy_Factory(Provider<AppContextProvider> appProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<ProfileClient> profileClientProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<HomeViewModelData> dataProvider, Provider<CookieStore> cookieStoreProvider,
      Provider<SessionClient> analyticsProvider, Provider<SessionData> configProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<RefreshCallback> unauthorizedStateHandlerProvider,
      Provider<SmartIdHelper> smartIdHelperProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider, Provider<UserSession> userProfileProvider,
      Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    // Assignments mirror the parameter list one to one; because every field is final, leaving one
    // unassigned would not compile.
    this.appProvider = appProvider;
    this.resourceProvider = resourceProvider;
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.profileClientProvider = profileClientProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.dataProvider = dataProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.showBiometricDialogEventPipelinesProvider = showBiometricDialogEventPipelinesProvider;
    this.biometricDialogResultEventPipelinesProvider = biometricDialogResultEventPipelinesProvider;
    this.unauthorizedStateHandlerProvider = unauthorizedStateHandlerProvider;
    this.smartIdHelperProvider = smartIdHelperProvider;
    this.p24FlutterEngineProvider = p24FlutterEngineProvider;
    this.userProfileProvider = userProfileProvider;
    this.tryEnableLoginByBiometricsEventPipelinesProvider = tryEnableLoginByBiometricsEventPipelinesProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
  }

  /**
   * Each call resolves all nineteen providers afresh and constructs a new proxy. Whether
   * dependencies are shared between proxies depends on each provider's scoping. For example, two
   * get() calls with a scoped configProvider yield two proxies holding the same SessionData, while
   * an unscoped one gives each proxy its own.
   */
  @Override
  public HomeViewModelProxy get() {
    // Java evaluates arguments left to right, so providers are called in declaration order, app
    // first and flutterModuleEngine last. If any get() throws, the later providers are never
    // called and no proxy is built.
    return newInstance(appProvider.get(), resourceProvider.get(), routerProvider.get(), authServiceProvider.get(), privat24ServiceProvider.get(), profileClientProvider.get(), pushNotificationsManagerProvider.get(), dataProvider.get(), cookieStoreProvider.get(), analyticsProvider.get(), configProvider.get(), showBiometricDialogEventPipelinesProvider.get(), biometricDialogResultEventPipelinesProvider.get(), unauthorizedStateHandlerProvider.get(), smartIdHelperProvider.get(), p24FlutterEngineProvider.get(), userProfileProvider.get(), tryEnableLoginByBiometricsEventPipelinesProvider.get(), flutterModuleEngineProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; two calls yield two
   * independent factories sharing the same provider objects.
   */
  public static HomeViewModelProxy_Factory create(Provider<AppContextProvider> appProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileAccountRouter> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider,
      Provider<ProfileClient> profileClientProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<HomeViewModelData> dataProvider, Provider<CookieStore> cookieStoreProvider,
      Provider<SessionClient> analyticsProvider, Provider<SessionData> configProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<RefreshCallback> unauthorizedStateHandlerProvider,
      Provider<SmartIdHelper> smartIdHelperProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider, Provider<UserSession> userProfileProvider,
      Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider) {
    return new HomeViewModelProxy_Factory(appProvider, resourceProvider, routerProvider, authServiceProvider, privat24ServiceProvider, profileClientProvider, pushNotificationsManagerProvider, dataProvider, cookieStoreProvider, analyticsProvider, configProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, unauthorizedStateHandlerProvider, smartIdHelperProvider, p24FlutterEngineProvider, userProfileProvider, tryEnableLoginByBiometricsEventPipelinesProvider, flutterModuleEngineProvider);
  }

  /**
   * Builds a proxy directly from already resolved values, bypassing providers. Because get()
   * delegates here, a change to how the proxy is constructed only has to be made in one place.
   */
  public static HomeViewModelProxy newInstance(AppContextProvider app,
      ResourceProvider resource, ProfileAccountRouter router, LoginRepository authService,
      Privat24Api privat24Service, ProfileClient profileClient,
      PushTokenManager pushNotificationsManager, HomeViewModelData data, CookieStore cookieStore,
      SessionClient analytics, SessionData config,
      BiometricDataCallback showBiometricDialogEventPipelines,
      BiometricResultCallback biometricDialogResultEventPipelines,
      RefreshCallback unauthorizedStateHandler, SmartIdHelper smartIdHelper,
      FlutterBridge p24FlutterEngine, UserSession userProfile,
      BooleanCallback tryEnableLoginByBiometricsEventPipelines,
      ModuleChannelBridge flutterModuleEngine) {
    // All nineteen parameter types are distinct, so passing them in a different order than the
    // proxy constructor declares fails to compile instead of swapping dependencies.
    return new HomeViewModelProxy(app, resource, router, authService, privat24Service, profileClient, pushNotificationsManager, data, cookieStore, analytics, config, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines, unauthorizedStateHandler, smartIdHelper, p24FlutterEngine, userProfile, tryEnableLoginByBiometricsEventPipelines, flutterModuleEngine);
  }
}
