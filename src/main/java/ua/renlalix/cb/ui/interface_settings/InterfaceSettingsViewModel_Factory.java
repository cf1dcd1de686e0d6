/*
 * Dagger Factory that builds InterfaceSettingsViewModel from seven providers. get() asks each
 * provider for a value and passes the values in constructor order to newInstance, which calls the
 * constructor. create wraps the providers in a new factory. A new view model is made on every
 * get(), so keeping a single instance is up to the code that calls the factory.
 */
package ua.renlalix.cb.ui.interface_settings;

import android.content.Context;

import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import theme.ThemeManager;

import ua.renlalix.cb.bridge.FlutterBridge;

import javax.inject.Provider;

public final class InterfaceSettingsViewModel_Factory implements Factory<InterfaceSettingsViewModel> {
  /**
   * The providers are kept unevaluated, so dependencies are resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<FlutterBridge> p24FlutterEngineProvider;

  public InterfaceSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<SessionData> configProvider,
      Provider<SessionClient> analyticsProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<ResourceProvider> resProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider) {
    this.contextProvider = contextProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.resProvider = resProvider;
    this.p24FlutterEngineProvider = p24FlutterEngineProvider;
  }

  @Override
  public InterfaceSettingsViewModel get() {
    // The arguments follow the constructor's parameter order: context, API, session data,
    // analytics, theme manager, resources, Flutter bridge.
    return newInstance(contextProvider.get(), privat24ServiceProvider.get(), configProvider.get(), analyticsProvider.get(), themeManagerProvider.get(), resProvider.get(), p24FlutterEngineProvider.get());
  }

  public static InterfaceSettingsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<Privat24Api> privat24ServiceProvider,
      Provider<SessionData> configProvider, Provider<SessionClient> analyticsProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<ResourceProvider> resProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider) {
    return new InterfaceSettingsViewModel_Factory(contextProvider, privat24ServiceProvider, configProvider, analyticsProvider, themeManagerProvider, resProvider, p24FlutterEngineProvider);
  }

  /**
   * Builds a view model from ready values without using the providers; get() goes through this
   * method.
   */
  public static InterfaceSettingsViewModel newInstance(Context context,
      Privat24Api privat24Service, SessionData config, SessionClient analytics,
      ThemeManager themeManager, ResourceProvider resProvider, FlutterBridge p24FlutterEngine) {
    return new InterfaceSettingsViewModel(context, privat24Service, config, analytics, themeManager, resProvider, p24FlutterEngine);
  }
}
