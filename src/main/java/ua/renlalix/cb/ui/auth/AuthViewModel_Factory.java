/*
 * Dagger Factory for AuthViewModel that holds one Provider per constructor dependency. Each call
 * to get() asks every provider for a value and passes the values to newInstance, so every call
 * builds a new view model from whatever instances the providers return. The static create and
 * newInstance let callers build the factory or the view model directly.
 */
package ua.renlalix.cb.ui.auth;

import app.account.Privat24Api;
import app.account.LoginRepository;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.dialog.BooleanCallback;

import app.auth2.AuthLoginView;

import payments.SettingsCache;

import dagger.internal.Factory;

import ua.renlalix.cb.bridge.FlutterBridge;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<AuthLoginView> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<AuthViewModelData> dataProvider;

  private final Provider<SettingsCache> settingsStorageProvider;

  private final Provider<FlutterBridge> p24FlutterEngineProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * Supplies the callback that AuthViewModel fires with true before it opens the main screen.
   */
  private final Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider;

  /**
   * Providers are stored unresolved; nothing is fetched from them until get() runs.
   */
  public AuthViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<AuthLoginView> routerProvider, Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<SessionData> configProvider,
      Provider<AuthViewModelData> dataProvider, Provider<SettingsCache> settingsStorageProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider, Provider<SessionClient> analyticsProvider,
      Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider) {
    this.appProvider = appProvider;
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.p24FlutterEngineProvider = p24FlutterEngineProvider;
    this.analyticsProvider = analyticsProvider;
    this.tryEnableLoginByBiometricsEventPipelinesProvider = tryEnableLoginByBiometricsEventPipelinesProvider;
  }

  /**
   * Static creation is equivalent to calling the constructor with the same providers.
   */
  public static AuthViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<AuthLoginView> routerProvider, Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<SessionData> configProvider,
      Provider<AuthViewModelData> dataProvider, Provider<SettingsCache> settingsStorageProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider, Provider<SessionClient> analyticsProvider,
      Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider) {
    return new AuthViewModel_Factory(appProvider, routerProvider, authServiceProvider, privat24ServiceProvider, configProvider, dataProvider, settingsStorageProvider, p24FlutterEngineProvider, analyticsProvider, tryEnableLoginByBiometricsEventPipelinesProvider);
  }

  /**
   * Builds the view model directly from already resolved values, bypassing the providers; null
   * arguments are passed through unchanged.
   */
  public static AuthViewModel newInstance(AppContextProvider app, AuthLoginView router,
      LoginRepository authService, Privat24Api privat24Service, SessionData config,
      AuthViewModelData data, SettingsCache settingsStorage, FlutterBridge p24FlutterEngine,
      SessionClient analytics, BooleanCallback tryEnableLoginByBiometricsEventPipelines) {
    return new AuthViewModel(app, router, authService, privat24Service, config, data, settingsStorage, p24FlutterEngine, analytics, tryEnableLoginByBiometricsEventPipelines);
  }

  @Override
  public AuthViewModel get() {
    // Every provider is resolved once per call, in parameter order.
    return newInstance(appProvider.get(), routerProvider.get(), authServiceProvider.get(), privat24ServiceProvider.get(), configProvider.get(), dataProvider.get(), settingsStorageProvider.get(), p24FlutterEngineProvider.get(), analyticsProvider.get(), tryEnableLoginByBiometricsEventPipelinesProvider.get());
  }
}
