/*
 * Dagger factory that builds CompaniesViewModel from seventeen providers, one per constructor
 * argument. The constructor just stores them. get resolves every provider on each call and passes
 * the results to newInstance, which calls the view model constructor in that same order. create
 * wraps a set of providers into a new factory. It lines up with CompaniesViewModelProxy_Factory
 * except that it has no CompanySession provider.
 */
package ua.renlalix.cb.ui.companies;

import app.account.LoginRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.CookieStore;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.AppUpdateManager;
import app.core.PushTokenManager;
import app.core.ReviewManager;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.navigation2.ProfileAccountRouter;
import app.resources.ResourceProvider;
import company.actions.JalvoTorService;
import payments.CompanyListPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompaniesViewModel_Factory implements Factory<CompaniesViewModel> {

  /**
   * Yields the AppContextProvider, the first argument of the view model.
   */
  private final Provider<AppContextProvider> appProvider;

  /**
   * Yields the LoginRepository, passed as authService.
   */
  private final Provider<LoginRepository> authServiceProvider;

  /**
   * Yields the ResourceProvider; unlike its neighbours, the field name carries no extra Provider
   * suffix.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Yields the ProfileAccountRouter, passed as router.
   */
  private final Provider<ProfileAccountRouter> routerProvider;

  /**
   * Yields the SessionData, passed as config and fifth in the order.
   */
  private final Provider<SessionData> configProvider;

  /**
   * Yields the CookieStore, passed as cookieStore.
   */
  private final Provider<CookieStore> cookieStoreProvider;

  /**
   * Yields the SessionClient, passed as analytics.
   */
  private final Provider<SessionClient> analyticsProvider;

  /**
   * Yields the BiometricDataCallback for showBiometricDialogEventPipelines, the eighth argument.
   */
  private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

  /**
   * Yields the BiometricResultCallback, the ninth argument, right after its data-callback
   * counterpart.
   */
  private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

  /**
   * Yields the PushTokenManager, passed as pushNotificationsManager.
   */
  private final Provider<PushTokenManager> pushNotificationsManagerProvider;

  /**
   * Yields the CompanyListPresenter, passed as companiesStorage; here it is followed directly by
   * the update manager, with no company session between them.
   */
  private final Provider<CompanyListPresenter> companiesStorageProvider;

  /**
   * Yields the AppUpdateManager, passed as applicationUpdateManager.
   */
  private final Provider<AppUpdateManager> applicationUpdateManagerProvider;

  /**
   * Yields the CompaniesHelper, passed as companiesHelper.
   */
  private final Provider<CompaniesHelper> companiesHelperProvider;

  /**
   * Yields the JalvoTorService, passed as appActionsInteractor.
   */
  private final Provider<JalvoTorService> appActionsInteractorProvider;

  /**
   * Named after the Privat24Api type; its value becomes the bankingService argument.
   */
  private final Provider<Privat24Api> privat24ServiceProvider;

  /**
   * Yields the UserSession, passed as userProfile.
   */
  private final Provider<UserSession> userProfileProvider;

  /**
   * Yields the ReviewManager, always the last argument in this file's signatures.
   */
  private final Provider<ReviewManager> applicationReviewManagerProvider;

  /**
   * Stores the providers without calling any of them, so nothing is built until get.
   */
  public CompaniesViewModel_Factory(Provider<AppContextProvider> appProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileAccountRouter> routerProvider, Provider<SessionData> configProvider,
      Provider<CookieStore> cookieStoreProvider, Provider<SessionClient> analyticsProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<AppUpdateManager> applicationUpdateManagerProvider,
      Provider<CompaniesHelper> companiesHelperProvider,
      Provider<JalvoTorService> appActionsInteractorProvider,
      Provider<Privat24Api> privat24ServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<ReviewManager> applicationReviewManagerProvider) {
    this.appProvider = appProvider;
    this.authServiceProvider = authServiceProvider;
    this.resourceProvider = resourceProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.cookieStoreProvider = cookieStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.showBiometricDialogEventPipelinesProvider = showBiometricDialogEventPipelinesProvider;
    this.biometricDialogResultEventPipelinesProvider = biometricDialogResultEventPipelinesProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.companiesStorageProvider = companiesStorageProvider;
    this.applicationUpdateManagerProvider = applicationUpdateManagerProvider;
    this.companiesHelperProvider = companiesHelperProvider;
    this.appActionsInteractorProvider = appActionsInteractorProvider;
    this.privat24ServiceProvider = privat24ServiceProvider;
    this.userProfileProvider = userProfileProvider;
    this.applicationReviewManagerProvider = applicationReviewManagerProvider;
  }

  @Override
  public CompaniesViewModel get() {
    // Each get queries all seventeen providers again, in constructor order, so the factory holds
    // no view model instance.
    return newInstance(appProvider.get(), authServiceProvider.get(), resourceProvider.get(),
        routerProvider.get(), configProvider.get(), cookieStoreProvider.get(), analyticsProvider.get(), showBiometricDialogEventPipelinesProvider.get(),
        biometricDialogResultEventPipelinesProvider.get(), pushNotificationsManagerProvider.get(), companiesStorageProvider.get(), applicationUpdateManagerProvider.get(), companiesHelperProvider.get(),
        appActionsInteractorProvider.get(), privat24ServiceProvider.get(), userProfileProvider.get(), applicationReviewManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; its Privat24Api parameter is named
   * bankingServiceProvider but is stored in privat24ServiceProvider.
   */
  public static CompaniesViewModel_Factory create(Provider<AppContextProvider> appProvider,
      Provider<LoginRepository> authServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProfileAccountRouter> routerProvider, Provider<SessionData> configProvider,
      Provider<CookieStore> cookieStoreProvider, Provider<SessionClient> analyticsProvider,
      Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
      Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider,
      Provider<PushTokenManager> pushNotificationsManagerProvider,
      Provider<CompanyListPresenter> companiesStorageProvider,
      Provider<AppUpdateManager> applicationUpdateManagerProvider,
      Provider<CompaniesHelper> companiesHelperProvider,
      Provider<JalvoTorService> appActionsInteractorProvider,
      Provider<Privat24Api> bankingServiceProvider, Provider<UserSession> userProfileProvider,
      Provider<ReviewManager> applicationReviewManagerProvider) {
    // Passes bankingServiceProvider into the constructor's privat24ServiceProvider slot, the
    // fifteenth position.
    return new CompaniesViewModel_Factory(appProvider, authServiceProvider, resourceProvider,
        routerProvider, configProvider, cookieStoreProvider, analyticsProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, pushNotificationsManagerProvider, companiesStorageProvider, applicationUpdateManagerProvider, companiesHelperProvider, appActionsInteractorProvider, bankingServiceProvider, userProfileProvider, applicationReviewManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved, for callers that hold no
   * providers; the argument order mirrors the CompaniesViewModel constructor.
   */
  public static CompaniesViewModel newInstance(AppContextProvider app,
      LoginRepository authService, ResourceProvider resourceProvider, ProfileAccountRouter router,
      SessionData config, CookieStore cookieStore, SessionClient analytics, BiometricDataCallback showBiometricDialogEventPipelines,
      BiometricResultCallback biometricDialogResultEventPipelines, PushTokenManager pushNotificationsManager,
      CompanyListPresenter companiesStorage, AppUpdateManager applicationUpdateManager,
      CompaniesHelper companiesHelper, JalvoTorService appActionsInteractor,
      Privat24Api bankingService, UserSession userProfile, ReviewManager applicationReviewManager) {
    // All seventeen arguments are forwarded as given, with no null checks of its own.
    return new CompaniesViewModel(app, authService, resourceProvider, router, config,
        cookieStore, analytics, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines, pushNotificationsManager, companiesStorage, applicationUpdateManager, companiesHelper, appActionsInteractor, bankingService, userProfile, applicationReviewManager);
  }
}
