/*
 * Builds SettingsViewModel instances for Dagger injection. The factory keeps one Provider for each
 * constructor argument. get() calls every provider and passes the results to newInstance, which
 * invokes the SettingsViewModel constructor. create() is the static way to wrap a set of providers
 * in a factory. newInstance builds the view model from dependencies that are already resolved. The
 * argument order in get(), create() and newInstance must match the constructor: app, config,
 * router, profileClient, sessionDataStorage, authService, companyIdStorage,
 * pushNotificationsManager, cookieStore, the two Flutter bridges, offlineStorage, analytics.
 */
package ua.renlalix.cb.ui.settings;

import app.analytics.SessionClient;

import app.account.LoginRepository;

import app.context.AppContextProvider;

import app.core.PushTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import data.repository.OfflineStorage;

import app.domain.ProfileClient;

import app.config.AccountCache;
import app.config.CompanySession;
import app.config.CookieStore;
import app.config.SessionData;

import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

/**
 * Implements dagger.internal.Factory, whose get() returns a new SettingsViewModel on every call
 * because newInstance always invokes the constructor.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Providers are stored unresolved and are not asked for values until get() runs, so dependencies
   * are obtained only when a view model is built, not when the factory is.
   */
  private final Provider<AppContextProvider> appProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<AccountCache> sessionDataStorageProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<CompanySession> companyIdStorageProvider;

  private final Provider<PushTokenManager> pushNotificationsManagerProvider;

  private final Provider<CookieStore> cookieStoreProvider;

  private final Provider<FlutterBridge> p24FlutterEngineProvider;

  private final Provider<ModuleChannelBridge> flutterModuleEngineProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Takes providers in the same order as the view model's constructor parameters. None are checked
   * for null here, so a null provider fails only when get() calls it.
   */
  public SettingsViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<SessionData> configProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<ProfileClient> profileClientProvider,
      Provider<AccountCache> sessionDataStorageProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<CookieStore> cookieStoreProvider, Provider<FlutterBridge> p24FlutterEngineProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<SessionClient> analyticsProvider) {
    this.appProvider = appProvider;
    this.configProvider = configProvider;
    this.routerProvider = routerProvider;
    this.profileClientProvider = profileClientProvider;
    this.sessionDataStorageProvider = sessionDataStorageProvider;
    this.authServiceProvider = authServiceProvider;
    this.companyIdStorageProvider = companyIdStorageProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.p24FlutterEngineProvider = p24FlutterEngineProvider;
    this.flutterModuleEngineProvider = flutterModuleEngineProvider;
    this.offlineStorageProvider = offlineStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each provider is called once per get(), in constructor order. If any provider throws, no
    // view model is built.
    return newInstance(appProvider.get(), configProvider.get(), routerProvider.get(), profileClientProvider.get(), sessionDataStorageProvider.get(), authServiceProvider.get(), companyIdStorageProvider.get(), pushNotificationsManagerProvider.get(), cookieStoreProvider.get(), p24FlutterEngineProvider.get(), flutterModuleEngineProvider.get(), offlineStorageProvider.get(), analyticsProvider.get());
  }

  /**
   * Static shortcut to the constructor that returns a factory over the given providers.
   */
  public static SettingsViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<SessionData> configProvider, Provider<ProfileAccountRouter> routerProvider,
      Provider<ProfileClient> profileClientProvider,
      Provider<AccountCache> sessionDataStorageProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<CompanySession> companyIdStorageProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<CookieStore> cookieStoreProvider, Provider<FlutterBridge> p24FlutterEngineProvider,
      Provider<ModuleChannelBridge> flutterModuleEngineProvider,
      Provider<OfflineStorage> offlineStorageProvider,
      Provider<SessionClient> analyticsProvider) {
    return new SettingsViewModel_Factory(appProvider, configProvider, routerProvider, profileClientProvider, sessionDataStorageProvider, authServiceProvider, companyIdStorageProvider, pushNotificationsManagerProvider, cookieStoreProvider, p24FlutterEngineProvider, flutterModuleEngineProvider, offlineStorageProvider, analyticsProvider);
  }

  /**
   * Builds the view model from resolved values, with no providers involved. Its parameters mirror
   * the SettingsViewModel constructor one for one, so a parameter added there must also be added
   * here, in get(), and in create().
   */
  public static SettingsViewModel newInstance(AppContextProvider app, SessionData config,
      ProfileAccountRouter router, ProfileClient profileClient, AccountCache sessionDataStorage,
      LoginRepository authService, CompanySession companyIdStorage,
      PushTokenManager pushNotificationsManager, CookieStore cookieStore,
      FlutterBridge p24FlutterEngine, ModuleChannelBridge flutterModuleEngine,
      OfflineStorage offlineStorage, SessionClient analytics) {
    return new SettingsViewModel(app, config, router, profileClient, sessionDataStorage, authService, companyIdStorage, pushNotificationsManager, cookieStore, p24FlutterEngine, flutterModuleEngine, offlineStorage, analytics);
  }
}
