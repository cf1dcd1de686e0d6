package ua.renlalix.cb.ui.home;

import app.account.LoginRepository;
import account.OnlineBankingApi;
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
import profile.ProfileClient;
import qa.d_2;
import app.resources.ResourceProvider;
import smartid.SmartIdHelper;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import vc.a_2;

/**
 * Builds the plain HomeViewModel, with no offline overrides, from one provider per constructor
 * argument.
 */
public final class HomeViewModel_Factory implements d_2<HomeViewModel> {
  private final a_2<AppContextProvider> appProvider;

  /**
   * Despite the name, this provider supplies the ResourceProvider argument.
   */
  private final a_2<ResourceProvider> contextProvider;

  private final a_2<ProfileAccountRouter> routerProvider;

  private final a_2<LoginRepository> authServiceProvider;

  private final a_2<OnlineBankingApi> privat24ServiceProvider;

  private final a_2<ProfileClient> profileClientProvider;

  private final a_2<PushTokenManager> pushNotificationsManagerProvider;

  private final a_2<HomeViewModelData> dataProvider;

  private final a_2<CookieStore> cookieStoreProvider;

  private final a_2<SessionClient> analyticsProvider;

  private final a_2<SessionData> configProvider;

  private final a_2<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

  private final a_2<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

  private final a_2<RefreshCallback> unauthorizedStateHandlerProvider;

  private final a_2<SmartIdHelper> smartIdHelperProvider;

  private final a_2<FlutterBridge> p24FlutterEngineProvider;

  private final a_2<UserSession> userProfileProvider;

  private final a_2<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider;

  private final a_2<ModuleChannelBridge> flutterModuleEngineProvider;

  /**
   * Only stores the providers; resolution happens later in get.
   */
  public HomeViewModel_Factory(a_2<AppContextProvider> appProvider,
      a_2<ResourceProvider> contextProvider, a_2<ProfileAccountRouter> routerProvider,
      a_2<LoginRepository> authServiceProvider,
      a_2<OnlineBankingApi> privat24ServiceProvider, a_2<ProfileClient> profileClientProvider,
      a_2<PushTokenManager> pushNotificationsManagerProvider,
      a_2<HomeViewModelData> dataProvider, a_2<CookieStore> cookieStoreProvider,
      a_2<SessionClient> analyticsProvider, a_2<SessionData> configProvider,
      a_2<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      a_2<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      a_2<RefreshCallback> unauthorizedStateHandlerProvider,
      a_2<SmartIdHelper> smartIdHelperProvider,
      a_2<FlutterBridge> p24FlutterEngineProvider, a_2<UserSession> userProfileProvider,
      a_2<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider,
      a_2<ModuleChannelBridge> flutterModuleEngineProvider) {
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
   * Resolves every provider on each call and returns a new HomeViewModel.
   */
  @Override
  public HomeViewModel get() {
    // Argument order must match newInstance and the HomeViewModel constructor.
    return newInstance(appProvider.get(), contextProvider.get(), routerProvider.get(), authServiceProvider.get(), privat24ServiceProvider.get(), profileClientProvider.get(), pushNotificationsManagerProvider.get(), dataProvider.get(), cookieStoreProvider.get(), analyticsProvider.get(), configProvider.get(), showBiometricDialogEventPipelinesProvider.get(), biometricDialogResultEventPipelinesProvider.get(), unauthorizedStateHandlerProvider.get(), smartIdHelperProvider.get(), p24FlutterEngineProvider.get(), userProfileProvider.get(), tryEnableLoginByBiometricsEventPipelinesProvider.get(), flutterModuleEngineProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static HomeViewModel_Factory create(a_2<AppContextProvider> appProvider,
      a_2<ResourceProvider> contextProvider, a_2<ProfileAccountRouter> routerProvider,
      a_2<LoginRepository> authServiceProvider,
      a_2<OnlineBankingApi> privat24ServiceProvider, a_2<ProfileClient> profileClientProvider,
      a_2<PushTokenManager> pushNotificationsManagerProvider,
      a_2<HomeViewModelData> dataProvider, a_2<CookieStore> cookieStoreProvider,
      a_2<SessionClient> analyticsProvider, a_2<SessionData> configProvider,
      a_2<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      a_2<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      a_2<RefreshCallback> unauthorizedStateHandlerProvider,
      a_2<SmartIdHelper> smartIdHelperProvider,
      a_2<FlutterBridge> p24FlutterEngineProvider, a_2<UserSession> userProfileProvider,
      a_2<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider,
      a_2<ModuleChannelBridge> flutterModuleEngineProvider) {
    return new HomeViewModel_Factory(appProvider, contextProvider, routerProvider, authServiceProvider, privat24ServiceProvider, profileClientProvider, pushNotificationsManagerProvider, dataProvider, cookieStoreProvider, analyticsProvider, configProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, unauthorizedStateHandlerProvider, smartIdHelperProvider, p24FlutterEngineProvider, userProfileProvider, tryEnableLoginByBiometricsEventPipelinesProvider, flutterModuleEngineProvider);
  }

  /**
   * Builds the view model from already resolved dependencies.
   */
  public static HomeViewModel newInstance(AppContextProvider app, ResourceProvider context,
      ProfileAccountRouter router, LoginRepository authService, OnlineBankingApi privat24Service,
      ProfileClient profileClient, PushTokenManager pushNotificationsManager,
      HomeViewModelData data, CookieStore cookieStore, SessionClient analytics,
      SessionData config, BiometricDataCallback showBiometricDialogEventPipelines,
      BiometricResultCallback biometricDialogResultEventPipelines,
      RefreshCallback unauthorizedStateHandler, SmartIdHelper smartIdHelper,
      FlutterBridge p24FlutterEngine, UserSession userProfile,
      BooleanCallback tryEnableLoginByBiometricsEventPipelines,
      ModuleChannelBridge flutterModuleEngine) {
    return new HomeViewModel(app, context, router, authService, privat24Service, profileClient, pushNotificationsManager, data, cookieStore, analytics, config, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines, unauthorizedStateHandler, smartIdHelper, p24FlutterEngine, userProfile, tryEnableLoginByBiometricsEventPipelines, flutterModuleEngine);
  }
}
