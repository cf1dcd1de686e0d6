/*
 * A CompaniesViewModel subclass that suppresses four parent actions while the session is offline.
 * Each override checks config.isOffline() and only then delegates to the parent implementation. In
 * offline mode, fingerprint enabling, ACSK settings loading, review setup and token update
 * therefore do nothing. The class also keeps the CompanySession it receives, which the parent
 * constructor does not take.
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

public class CompaniesViewModelProxy extends CompaniesViewModel {
    /**
     * Stored here because the parent constructor has no CompanySession parameter; it is protected
     * so subclasses can read it.
     */
    protected final CompanySession companyIdStorage;

    public CompaniesViewModelProxy(AppContextProvider app, LoginRepository authService, ResourceProvider resourceProvider,
                                   ProfileAccountRouter router, SessionData config, CookieStore cookieStore, SessionClient analytics,
                                   BiometricDataCallback showBiometricDialogEventPipelines, BiometricResultCallback biometricDialogResultEventPipelines,
                                   PushTokenManager pushNotificationsManager, CompanyListPresenter companiesStorage, CompanySession companyIdStorage, AppUpdateManager applicationUpdateManager, CompaniesHelper companiesHelper, JalvoTorService appActionsInteractor,
                                   Privat24Api bankingService, UserSession userProfile, ReviewManager applicationReviewManager) {
        // Arguments are forwarded in the parent's order, with companyIdStorage left out.
        super(app, authService, resourceProvider, router, config, cookieStore, analytics, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines, pushNotificationsManager, companiesStorage, applicationUpdateManager, companiesHelper, appActionsInteractor, bankingService, userProfile, applicationReviewManager);
        this.companyIdStorage = companyIdStorage;
    }

    @Override
    protected void enableFingerPrint() {
        // config is inherited from the parent, and its offline flag is read at call time, so a
        // later change of mode changes whether the parent logic runs.
        if (!config.isOffline()) {
            super.enableFingerPrint();
        }
    }

    @Override
    protected void getAcskSettings() {
        if (!config.isOffline()) {
            super.getAcskSettings();
        }
    }

    @Override
    public void initReview(String value) {
        if (!config.isOffline()) {
            super.initReview(value);
        }
    }

    @Override
    protected void updateToken() {
        if (!config.isOffline()) {
            super.updateToken();
        }
    }
}
