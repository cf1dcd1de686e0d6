/*
 * Uses the same provider-to-constructor wiring as the proxy factory but builds the base
 * HomeViewModel. Instances from here therefore lack the offline overrides that HomeViewModelProxy
 * adds to navigateToFirstScreen and showBiometricDialog. It holds nineteen providers, resolves
 * them together in get(), and hands the values to newInstance, which calls the HomeViewModel
 * constructor. create() makes a factory from providers, newInstance() skips providers, and nothing
 * is cached.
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
 * Holds no state except the final provider references set in its constructor.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The providers below follow HomeViewModel's constructor parameter order, from app to
   * flutterModuleEngine.
   */
  private final Provider<AppContextProvider> appProvider;

  /**
   * Named contextProvider but typed ResourceProvider; its value becomes the second constructor
   * argument, which newInstance calls context.
   */
  private final Provider<ResourceProvider> contextProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<PushTokenManager> pushNotificationsManagerProvider;

  private final Provider<HomeViewModelData> dataProvider;

  private final Provider<CookieStore> cookieStoreProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Supplies the SessionData that the proxy subclass consults for offline mode; here it only
   * reaches the base constructor.
   */
  private final Provider<SessionData> configProvider;

  private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

  private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

  private final Provider<RefreshCallback> unauthorizedStateHandlerProvider;

  private final Provider<SmartIdHelper> smartIdHelperProvider;

  private final Provider<FlutterBridge> p24FlutterEngineProvider;

  /**
   * Supplies the UserSession passed as the seventeenth argument, named userProfile in newInstance.
   */
  private final Provider<UserSession> userProfileProvider;

  private final Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * Assignment only. Providers are neither called nor null-checked, so a null one fails with a
   * NullPointerException at the first get().
   */
  public HomeViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<ResourceProvider> contextProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<ProfileClient> profileClientProvider,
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
    // Each of the nineteen final fields must be assigned exactly once here for the class to
    // compile.
    this.appProvider = appProvider;
    this.contextProvider = contextProvider;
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
   * No memoisation: every call creates a new HomeViewModel and asks each provider again, so three
   * calls invoke appProvider three times. A scoped provider may still return one shared object
   * each time.
   */
  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so providers run in field order. An exception from
    // one stops the rest, and no view model is built.
    return newInstance(appProvider.get(), contextProvider.get(), routerProvider.get(), authServiceProvider.get(), privat24ServiceProvider.get(), profileClientProvider.get(), pushNotificationsManagerProvider.get(), dataProvider.get(), cookieStoreProvider.get(), analyticsProvider.get(), configProvider.get(), showBiometricDialogEventPipelinesProvider.get(), biometricDialogResultEventPipelinesProvider.get(), unauthorizedStateHandlerProvider.get(), smartIdHelperProvider.get(), p24FlutterEngineProvider.get(), userProfileProvider.get(), tryEnableLoginByBiometricsEventPipelinesProvider.get(), flutterModuleEngineProvider.get());
  }

  /**
   * Static way to obtain a factory; it adds nothing beyond the constructor, and each call returns
   * a separate factory over the same providers.
   */
  public static HomeViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<ResourceProvider> contextProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<ProfileClient> profileClientProvider,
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
    return new HomeViewModel_Factory(appProvider, contextProvider, routerProvider, authServiceProvider, privat24ServiceProvider, profileClientProvider, pushNotificationsManagerProvider, dataProvider, cookieStoreProvider, analyticsProvider, configProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, unauthorizedStateHandlerProvider, smartIdHelperProvider, p24FlutterEngineProvider, userProfileProvider, tryEnableLoginByBiometricsEventPipelinesProvider, flutterModuleEngineProvider);
  }

  /**
   * Constructs a HomeViewModel from values already in hand. get() funnels through here, which
   * keeps a single construction path.
   */
  public static HomeViewModel newInstance(AppContextProvider app, ResourceProvider context,
      ProfileAccountRouter router, LoginRepository authService, Privat24Api privat24Service,
      ProfileClient profileClient, PushTokenManager pushNotificationsManager,
      HomeViewModelData data, CookieStore cookieStore, SessionClient analytics,
      SessionData config, BiometricDataCallback showBiometricDialogEventPipelines,
      BiometricResultCallback biometricDialogResultEventPipelines,
      RefreshCallback unauthorizedStateHandler, SmartIdHelper smartIdHelper,
      FlutterBridge p24FlutterEngine, UserSession userProfile,
      BooleanCallback tryEnableLoginByBiometricsEventPipelines,
      ModuleChannelBridge flutterModuleEngine) {
    // Parameter types are pairwise distinct, so a reordered argument list is a compile error
    // rather than a mix-up of dependencies.
    return new HomeViewModel(app, context, router, authService, privat24Service, profileClient, pushNotificationsManager, data, cookieStore, analytics, config, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines, unauthorizedStateHandler, smartIdHelper, p24FlutterEngine, userProfile, tryEnableLoginByBiometricsEventPipelines, flutterModuleEngine);
  }
}
