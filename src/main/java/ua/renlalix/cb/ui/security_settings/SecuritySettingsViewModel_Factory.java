/*
 * Builds SecuritySettingsViewModel instances from seven providers, one for each constructor
 * argument. create wraps the providers into a factory, get asks each provider for a value and
 * passes the values to newInstance, and newInstance calls the constructor directly for callers
 * that already hold the values. The arguments stay in constructor order: app, config, analytics,
 * dialog request pipeline, dialog result pipeline, resources and router.
 */
package ua.renlalix.cb.ui.security_settings;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuritySettingsViewModel_Factory implements Factory<SecuritySettingsViewModel> {
  /**
   * Each provider field supplies one constructor argument and is read again on every get call.
   */
  private final Provider<AppContextProvider> appProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<SessionClient> analyticsProvider;

  private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

  private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

  private final Provider<ResourceProvider> resProvider;

  private final Provider<ProfileAccountRouter> routerProvider;

  public SecuritySettingsViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<SessionData> configProvider, Provider<SessionClient> analyticsProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<ResourceProvider> resProvider, Provider<ProfileAccountRouter> routerProvider) {
    this.appProvider = appProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.showBiometricDialogEventPipelinesProvider = showBiometricDialogEventPipelinesProvider;
    this.biometricDialogResultEventPipelinesProvider = biometricDialogResultEventPipelinesProvider;
    this.resProvider = resProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Every call reads all seven providers again and returns a new view model, so whether
   * dependencies are shared depends on how each provider is scoped; each new instance also
   * subscribes to the result pipeline in its constructor.
   */
  @Override
  public SecuritySettingsViewModel get() {
    return newInstance(appProvider.get(), configProvider.get(), analyticsProvider.get(), showBiometricDialogEventPipelinesProvider.get(), biometricDialogResultEventPipelinesProvider.get(), resProvider.get(), routerProvider.get());
  }

  public static SecuritySettingsViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<SessionData> configProvider, Provider<SessionClient> analyticsProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<ResourceProvider> resProvider, Provider<ProfileAccountRouter> routerProvider) {
    return new SecuritySettingsViewModel_Factory(appProvider, configProvider, analyticsProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, resProvider, routerProvider);
  }

  /**
   * For callers that already have the values: it skips the providers but otherwise builds the view
   * model exactly as get does.
   */
  public static SecuritySettingsViewModel newInstance(AppContextProvider app, SessionData config,
      SessionClient analytics, BiometricDataCallback showBiometricDialogEventPipelines,
      BiometricResultCallback biometricDialogResultEventPipelines, ResourceProvider resProvider,
      ProfileAccountRouter router) {
    return new SecuritySettingsViewModel(app, config, analytics, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines, resProvider, router);
  }
}
