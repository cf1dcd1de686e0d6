/*
 * Dagger factory that builds CompaniesViewModelProxy from eighteen providers, one for each
 * constructor argument. The constructor only stores the providers. get resolves every one of them
 * on each call and passes the values to newInstance, which invokes the proxy constructor in the
 * same order. create is the static way to obtain the factory from a set of providers. Compared
 * with CompaniesViewModel_Factory, it carries one extra provider, for the CompanySession that the
 * proxy keeps for itself.
 */
package ua.renlalix.cb.ui.companies;

import app.account.LoginRepository;
import app.account.Privat24Api;
import app.analytics.SessionClient;
import app.config.CompanySession;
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

public final class CompaniesViewModelProxy_Factory implements Factory<CompaniesViewModelProxy> {

    /**
     * Yields the AppContextProvider that becomes the proxy's first constructor argument.
     */
    private final Provider<AppContextProvider> appProvider;

    /**
     * Yields the LoginRepository, which is forwarded to the parent as authService.
     */
    private final Provider<LoginRepository> authServiceProvider;

    /**
     * Yields the ResourceProvider; unlike the other fields, its name has no extra Provider suffix.
     */
    private final Provider<ResourceProvider> resourceProvider;

    /**
     * Yields the ProfileAccountRouter, passed on as router.
     */
    private final Provider<ProfileAccountRouter> routerProvider;

    /**
     * Yields the SessionData that the proxy consults through config before each of its four
     * guarded calls.
     */
    private final Provider<SessionData> configProvider;

    /**
     * Yields the CookieStore, forwarded unchanged to the parent.
     */
    private final Provider<CookieStore> cookieStoreProvider;

    /**
     * Yields the SessionClient, passed as analytics.
     */
    private final Provider<SessionClient> analyticsProvider;

    /**
     * Yields the BiometricDataCallback for the showBiometricDialogEventPipelines argument; the
     * next field supplies the matching BiometricResultCallback.
     */
    private final Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider;

    private final Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider;

    /**
     * Yields the PushTokenManager, passed as pushNotificationsManager.
     */
    private final Provider<PushTokenManager> pushNotificationsManagerProvider;

    /**
     * Yields the CompanyListPresenter, passed as companiesStorage and eleventh in the argument
     * order.
     */
    private final Provider<CompanyListPresenter> companiesStorageProvider;

    /**
     * The one provider this factory has beyond CompaniesViewModel_Factory; its value goes into the
     * proxy's companyIdStorage field, not to the parent.
     */
    private final Provider<CompanySession> companyIdStorageProvider;

    /**
     * Yields the AppUpdateManager, the thirteenth argument, which comes right after the company
     * session.
     */
    private final Provider<AppUpdateManager> applicationUpdateManagerProvider;

    /**
     * Yields the CompaniesHelper that is passed to the parent constructor.
     */
    private final Provider<CompaniesHelper> companiesHelperProvider;

    /**
     * Yields the JalvoTorService, passed as appActionsInteractor.
     */
    private final Provider<JalvoTorService> appActionsInteractorProvider;

    /**
     * Named after the Privat24Api type, while the matching constructor parameter is called
     * bankingService.
     */
    private final Provider<Privat24Api> privat24ServiceProvider;

    /**
     * Yields the UserSession, passed as userProfile.
     */
    private final Provider<UserSession> userProfileProvider;

    /**
     * Yields the ReviewManager, which is the last argument in every signature here.
     */
    private final Provider<ReviewManager> applicationReviewManagerProvider;

    /**
     * Only stores the providers, so no dependency is created while the factory itself is being
     * built.
     */
    public CompaniesViewModelProxy_Factory(Provider<AppContextProvider> appProvider, Provider<LoginRepository> authServiceProvider, Provider<ResourceProvider> resourceProvider, Provider<ProfileAccountRouter> routerProvider, Provider<SessionData> configProvider, Provider<CookieStore> cookieStoreProvider, Provider<SessionClient> analyticsProvider, Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
                                           Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider, Provider<PushTokenManager> pushNotificationsManagerProvider, Provider<CompanyListPresenter> companiesStorageProvider, Provider<CompanySession> companyIdStorageProvider, Provider<AppUpdateManager> applicationUpdateManagerProvider, Provider<CompaniesHelper> companiesHelperProvider, Provider<JalvoTorService> appActionsInteractorProvider,
                                           Provider<Privat24Api> privat24ServiceProvider, Provider<UserSession> userProfileProvider, Provider<ReviewManager> applicationReviewManagerProvider) {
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
        this.companyIdStorageProvider = companyIdStorageProvider;
        this.applicationUpdateManagerProvider = applicationUpdateManagerProvider;
        this.companiesHelperProvider = companiesHelperProvider;
        this.appActionsInteractorProvider = appActionsInteractorProvider;
        this.privat24ServiceProvider = privat24ServiceProvider;
        this.userProfileProvider = userProfileProvider;
        this.applicationReviewManagerProvider = applicationReviewManagerProvider;
    }

    @Override
    public CompaniesViewModelProxy get() {
        // Every provider is queried again on each get, in the proxy constructor's parameter order.
        // companyIdStorageProvider comes twelfth, between companiesStorageProvider and
        // applicationUpdateManagerProvider.
        return newInstance(appProvider.get(), authServiceProvider.get(), resourceProvider.get(), routerProvider.get(), configProvider.get(), cookieStoreProvider.get(), analyticsProvider.get(), showBiometricDialogEventPipelinesProvider.get(),
                biometricDialogResultEventPipelinesProvider.get(), pushNotificationsManagerProvider.get(), companiesStorageProvider.get(), companyIdStorageProvider.get(), applicationUpdateManagerProvider.get(), companiesHelperProvider.get(), appActionsInteractorProvider.get(),
                privat24ServiceProvider.get(), userProfileProvider.get(), applicationReviewManagerProvider.get());
    }

    /**
     * Static entry point that takes providers in the same order as the constructor and adds no
     * logic of its own.
     */
    public static CompaniesViewModelProxy_Factory create(Provider<AppContextProvider> appProvider, Provider<LoginRepository> authServiceProvider, Provider<ResourceProvider> resourceProvider, Provider<ProfileAccountRouter> routerProvider, Provider<SessionData> configProvider, Provider<CookieStore> cookieStoreProvider, Provider<SessionClient> analyticsProvider, Provider<BiometricDataCallback> showBiometricDialogEventPipelinesProvider,
                                                         Provider<BiometricResultCallback> biometricDialogResultEventPipelinesProvider, Provider<PushTokenManager> pushNotificationsManagerProvider, Provider<CompanyListPresenter> companiesStorageProvider, Provider<CompanySession> companyIdStorageProvider, Provider<AppUpdateManager> applicationUpdateManagerProvider, Provider<CompaniesHelper> companiesHelperProvider, Provider<JalvoTorService> appActionsInteractorProvider,
                                                         Provider<Privat24Api> privat24ServiceProvider, Provider<UserSession> userProfileProvider, Provider<ReviewManager> applicationReviewManagerProvider) {
        return new CompaniesViewModelProxy_Factory(appProvider, authServiceProvider, resourceProvider, routerProvider, configProvider, cookieStoreProvider, analyticsProvider, showBiometricDialogEventPipelinesProvider, biometricDialogResultEventPipelinesProvider, pushNotificationsManagerProvider, companiesStorageProvider, companyIdStorageProvider, applicationUpdateManagerProvider, companiesHelperProvider, appActionsInteractorProvider, privat24ServiceProvider, userProfileProvider, applicationReviewManagerProvider);
    }

    /**
     * Builds the proxy from values that are already resolved, so callers that hold the
     * dependencies can skip the providers; the argument order mirrors the proxy constructor
     * exactly.
     */
    public static CompaniesViewModelProxy newInstance(AppContextProvider app, LoginRepository authService, ResourceProvider resourceProvider, ProfileAccountRouter router, SessionData config, CookieStore cookieStore, SessionClient analytics, BiometricDataCallback showBiometricDialogEventPipelines,
                                                      BiometricResultCallback biometricDialogResultEventPipelines, PushTokenManager pushNotificationsManager, CompanyListPresenter companiesStorage, CompanySession companyIdStorage, AppUpdateManager applicationUpdateManager, CompaniesHelper companiesHelper, JalvoTorService appActionsInteractor,
                                                      Privat24Api bankingService, UserSession userProfile, ReviewManager applicationReviewManager) {
        // bankingService fills the Privat24Api slot, and companyIdStorage stays twelfth, matching
        // the proxy's signature.
        return new CompaniesViewModelProxy(app, authService, resourceProvider, router, config, cookieStore, analytics, showBiometricDialogEventPipelines,
                biometricDialogResultEventPipelines, pushNotificationsManager, companiesStorage, companyIdStorage, applicationUpdateManager, companiesHelper, appActionsInteractor, bankingService, userProfile, applicationReviewManager);
    }
}
