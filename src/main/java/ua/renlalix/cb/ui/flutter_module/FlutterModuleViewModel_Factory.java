/*
 * Builds FlutterModuleViewModel instances for Dagger from eleven Providers, one for each
 * constructor argument, kept in the constructor's order. create wraps a set of providers in a
 * factory, and get asks every provider for a value on each call before passing the values to
 * newInstance. newInstance calls the constructor directly. Each call to get therefore yields a new
 * view model, and that view model's constructor subscribes to menu events.
 */
package ua.renlalix.cb.ui.flutter_module;

import app.analytics.SessionClient;
import app.config.CookieStore;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.config.UserSession;
import app.core.PushTokenManager;
import app.dialog.MenuCallback;
import theme.ThemeManager;

import dagger.internal.Factory;

import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.data.network.mappers.UserMapper;

import javax.inject.Provider;

/**
 * Holds only providers, never resolved values, so dependencies are looked up when get is called
 * rather than when the factory is built.
 */
public final class FlutterModuleViewModel_Factory implements Factory<FlutterModuleViewModel> {
  private final Provider<SessionClient> analyticsProvider;

  private final Provider<MenuCallback> openMenuEventPipelinesProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<CookieStore> cookieStoreProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<UserMapper> userEntityMapperProvider;

  private final Provider<PushTokenManager> pushNotificationsManagerProvider;

  private final Provider<FlutterBridge> p24FlutterEngineProvider;

  /**
   * Stores each provider without calling it, so building the factory does not trigger any
   * dependency creation.
   */
  public FlutterModuleViewModel_Factory(Provider<SessionClient> analyticsProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider, Provider<SessionData> configProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<CookieStore> cookieStoreProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<UserSession> userProfileProvider, Provider<UserMapper> userEntityMapperProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider) {
    this.analyticsProvider = analyticsProvider;
    this.openMenuEventPipelinesProvider = openMenuEventPipelinesProvider;
    this.configProvider = configProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    this.userProfileProvider = userProfileProvider;
    this.userEntityMapperProvider = userEntityMapperProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.p24FlutterEngineProvider = p24FlutterEngineProvider;
  }

  @Override
  public FlutterModuleViewModel get() {
    // Every provider is queried anew here; whether two view models share a dependency depends on
    // how that provider is scoped.
    return newInstance(analyticsProvider.get(), openMenuEventPipelinesProvider.get(), configProvider.get(), deviceInfoProvider.get(), cookieStoreProvider.get(), themeManagerProvider.get(), flutterModuleEngineProvider.get(), userProfileProvider.get(), userEntityMapperProvider.get(), pushNotificationsManagerProvider.get(), p24FlutterEngineProvider.get());
  }

  /**
   * Static entry point that wires the eleven providers into a new factory; it adds no caching.
   */
  public static FlutterModuleViewModel_Factory create(Provider<SessionClient> analyticsProvider,
      Provider<MenuCallback> openMenuEventPipelinesProvider, Provider<SessionData> configProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<CookieStore> cookieStoreProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<UserSession> userProfileProvider, Provider<UserMapper> userEntityMapperProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider) {
    return new FlutterModuleViewModel_Factory(analyticsProvider, openMenuEventPipelinesProvider, configProvider, deviceInfoProvider, cookieStoreProvider, themeManagerProvider, flutterModuleEngineProvider, userProfileProvider, userEntityMapperProvider, pushNotificationsManagerProvider, p24FlutterEngineProvider);
  }

  /**
   * Constructs the view model directly from already resolved values, bypassing the providers; all
   * parameter types differ, so swapping two arguments would fail to compile.
   */
  public static FlutterModuleViewModel newInstance(SessionClient analytics,
      MenuCallback openMenuEventPipelines, SessionData config, DeviceInfo deviceInfo,
      CookieStore cookieStore, ThemeManager themeManager, ModuleChannelBridge flutterModuleEngine,
      UserSession userProfile, UserMapper userEntityMapper,
      PushTokenManager pushNotificationsManager, FlutterBridge p24FlutterEngine) {
    return new FlutterModuleViewModel(analytics, openMenuEventPipelines, config, deviceInfo, cookieStore, themeManager, flutterModuleEngine, userProfile, userEntityMapper, pushNotificationsManager, p24FlutterEngine);
  }
}
