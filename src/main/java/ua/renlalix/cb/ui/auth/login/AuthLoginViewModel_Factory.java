/*
 * Builds login view models from nineteen providers. The constructor and create only store the
 * providers. get() resolves each provider once and passes the values to newInstance in a fixed
 * order, and newInstance hands them to the AuthLoginViewModel constructor. Each get() therefore
 * makes a new view model, while whether the dependencies are fresh or shared depends on what each
 * provider returns. newInstance can also be called directly with values already resolved, skipping
 * the providers.
 */
package ua.renlalix.cb.ui.auth.login;

import app.analytics.SessionClient;
import app.account.LoginRepository;
import app.account.Privat24Api;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.dialog.BooleanCallback;
import payments.CompanyListPresenter;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.mapper.DutyDepartmentMapper;
import app.navigation2.ProfileAccountRouter;
import data.repository.OfflineStorage;
import app.domain.ProfileClient;
import app.resources.ResourceProvider;
import app.auth2.AuthLoginView;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;

public final class AuthLoginViewModel_Factory implements Factory<AuthLoginViewModel> {
  private final Provider<AppContextProvider> appProvider;

  private final Provider<ResourceProvider> resProvider;

  /**
   * Two router dependencies are kept apart: this one yields the ProfileAccountRouter passed as
   * rootRouter, and the next one yields the AuthLoginView passed as router.
   */
  private final Provider<ProfileAccountRouter> rootRouterProvider;

  private final Provider<AuthLoginView> routerProvider;

  private final Provider<LoginRepository> authServiceProvider;

  private final Provider<Privat24Api> privat24ServiceProvider;

  private final Provider<SessionData> configProvider;

  private final Provider<AuthConfirmSource> authConfirmSourceProvider;

  private final Provider<SessionClient> analyticsProvider;

  /**
   * This field, the next one and tryEnableLoginByBiometricsEventPipelinesProvider supply three
   * different callback types (BiometricDataCallback, BiometricResultCallback, BooleanCallback),
   * each bound to its own constructor parameter by position.
   */
  private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

  private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

  private final Provider<CompanyListPresenter> companiesStorageProvider;

  private final Provider<UserSession> userProfileProvider;

  private final Provider<FlutterBridge> p24FlutterEngineProvider;

  /**
   * Supplies the AuthLoginViewModelData passed as data. AuthLoginArgumentsMapper in this package
   * builds such a value from the Intent in the login fragment's arguments.
   */
  private final Provider<AuthLoginViewModelData> dataProvider;

  private final Provider<ProfileClient> profileClientProvider;

  private final Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider;

  private final Provider<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider;

  private final Provider<OfflineStorage> offlineStorageProvider;

  /**
   * Only stores the providers and calls none of them here, so a failing provider shows up only
   * when get() runs.
   */
  public AuthLoginViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<ResourceProvider> resProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<AuthLoginView> routerProvider, Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<SessionData> configProvider,
      Provider<AuthConfirmSource> authConfirmSourceProvider, Provider<SessionClient> analyticsProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<UserSession> userProfileProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider, Provider<AuthLoginViewModelData> dataProvider,
      Provider<ProfileClient> profileClientProvider,
      Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider,
      Provider<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider, Provider<OfflineStorage> offlineStorageProvider) {
    // Fields are assigned without null checks, so a null provider is accepted here and throws
    // NullPointerException at the first get().
    this.appProvider = appProvider;
    this.resProvider = resProvider;
    this.rootRouterProvider = rootRouterProvider;
    this.routerProvider = routerProvider;
    this.authServiceProvider = authServiceProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.configProvider = configProvider;
    this.authConfirmSourceProvider = authConfirmSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.showBiometricDialogEventPipelinesProvider = showBiometricDialogEventPipelinesProvider;
    this.biometricDialogResultEventPipelinesProvider = biometricDialogResultEventPipelinesProvider;
    this.companiesStorageProvider = companiesStorageProvider;
    this.userProfileProvider = userProfileProvider;
    this.p24FlutterEngineProvider = p24FlutterEngineProvider;
    this.dataProvider = dataProvider;
    this.profileClientProvider = profileClientProvider;
    this.tryEnableLoginByBiometricsEventPipelinesProvider = tryEnableLoginByBiometricsEventPipelinesProvider;
    this.dutyDepartmentEntityMapperProvider = dutyDepartmentEntityMapperProvider;
    this.offlineStorageProvider = offlineStorageProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the same nineteen providers must be passed
   * in the same order.
   */
  public static AuthLoginViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<ResourceProvider> resProvider, Provider<ProfileAccountRouter> rootRouterProvider,
      Provider<AuthLoginView> routerProvider, Provider<LoginRepository> authServiceProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<SessionData> configProvider,
      Provider<AuthConfirmSource> authConfirmSourceProvider, Provider<SessionClient> analyticsProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<UserSession> userProfileProvider,
      Provider<FlutterBridge> p24FlutterEngineProvider, Provider<AuthLoginViewModelData> dataProvider,
      Provider<ProfileClient> profileClientProvider,
      Provider<BooleanCallback> tryEnableLoginByBiometricsEventPipelinesProvider,
      Provider<DutyDepartmentMapper> dutyDepartmentEntityMapperProvider, Provider<OfflineStorage> offlineStorageProvider) {
    return new AuthLoginViewModel_Factory(appProvider, resProvider, rootRouterProvider, routerProvider, authServiceProvider, privat24ServiceProvider, configProvider, authConfirmSourceProvider, analyticsProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, companiesStorageProvider, userProfileProvider, p24FlutterEngineProvider, dataProvider, profileClientProvider, tryEnableLoginByBiometricsEventPipelinesProvider, dutyDepartmentEntityMapperProvider, offlineStorageProvider);
  }

  /**
   * Builds the view model from values that are already resolved. Arguments go to the
   * AuthLoginViewModel constructor by position in this same order, so adding or removing a
   * dependency means changing the fields, the constructor, create, newInstance and get together.
   */
  public static AuthLoginViewModel newInstance(AppContextProvider app, ResourceProvider res,
      ProfileAccountRouter rootRouter, AuthLoginView router, LoginRepository authService,
      Privat24Api privat24Service, SessionData config, AuthConfirmSource authConfirmSource,
      SessionClient analytics, BiometricDataCallback showBiometricDialogEventPipelines,
      BiometricResultCallback biometricDialogResultEventPipelines,
      CompanyListPresenter companiesStorage, UserSession userProfile,
      FlutterBridge p24FlutterEngine, AuthLoginViewModelData data, ProfileClient profileClient,
      BooleanCallback tryEnableLoginByBiometricsEventPipelines,
      DutyDepartmentMapper dutyDepartmentEntityMapper, OfflineStorage offlineStorage) {
    return new AuthLoginViewModel(app, res, rootRouter, router, authService, privat24Service, config, authConfirmSource, analytics, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines, companiesStorage, userProfile, p24FlutterEngine, data, profileClient, tryEnableLoginByBiometricsEventPipelines, dutyDepartmentEntityMapper, offlineStorage);
  }

  @Override
  public AuthLoginViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in field order,
    // each once per get(). If one throws, the later providers are not called and no view model is
    // created.
    return newInstance(appProvider.get(), resProvider.get(), rootRouterProvider.get(), routerProvider.get(), authServiceProvider.get(), privat24ServiceProvider.get(), configProvider.get(), authConfirmSourceProvider.get(), analyticsProvider.get(), showBiometricDialogEventPipelinesProvider.get(), biometricDialogResultEventPipelinesProvider.get(), companiesStorageProvider.get(), userProfileProvider.get(), p24FlutterEngineProvider.get(), dataProvider.get(), profileClientProvider.get(), tryEnableLoginByBiometricsEventPipelinesProvider.get(), dutyDepartmentEntityMapperProvider.get(), offlineStorageProvider.get());
  }
}
