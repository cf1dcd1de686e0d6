/*
 * Subclasses HomeViewModel to change two steps when the session config reports offline mode.
 * Offline, the first screen becomes the accounts screen through the router, and the biometric
 * dialog is suppressed. Online, both steps defer to the base class unchanged. The constructor
 * forwards all nineteen dependencies to the superclass, and HomeViewModelProxy_Factory builds
 * instances.
 */
package ua.renlalix.cb.ui.home;

import app.account.LoginRepository;
import app.account.Privat24Api;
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
import app.domain.ProfileClient;
import app.resources.ResourceProvider;
import smartid.SmartIdHelper;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.BiometricDialogData;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;

public class HomeViewModelProxy extends HomeViewModel {

    /**
     * All nineteen parameter types differ, so a caller that lists the arguments out of order fails
     * to compile. This class stores nothing of its own beyond what the superclass keeps.
     */
    public HomeViewModelProxy(
            AppContextProvider app,
            ResourceProvider resource,
            ProfileAccountRouter router,
            LoginRepository authService,
            Privat24Api privat24Service,
            ProfileClient profileClient,
            PushTokenManager pushNotificationsManager,
            HomeViewModelData data,
            CookieStore cookieStore,
            SessionClient analytics,
            SessionData config,
            BiometricDataCallback showBiometricDialogEventPipelines,
            BiometricResultCallback biometricDialogResultEventPipelines,
            RefreshCallback unauthorizedStateHandler,
            SmartIdHelper smartIdHelper,
            FlutterBridge p24FlutterEngine,
            UserSession userSession,
            BooleanCallback tryEnableLoginByBiometricsEventPipelines,
            ModuleChannelBridge flutterModuleEngine
    ) {
        super(app, resource, router, authService, privat24Service, profileClient, pushNotificationsManager,
                data, cookieStore, analytics, config, showBiometricDialogEventPipelines, biometricDialogResultEventPipelines,
                unauthorizedStateHandler, smartIdHelper, p24FlutterEngine, userSession, tryEnableLoginByBiometricsEventPipelines,
                flutterModuleEngine);
    }

    /**
     * config and router are inherited from HomeViewModel. The offline check is made on every call,
     * not once at construction, so the outcome follows whatever isOffline() returns at that
     * moment.
     */
    @Override
    protected void navigateToFirstScreen() {
        if (config.isOffline()) {
            router.resetToAccounts();
        } else {
            super.navigateToFirstScreen();
        }
    }

    /**
     * Offline, the request is dropped: nothing is shown and the base method never sees the data.
     * Online, it passes through unchanged.
     */
    @Override
    protected void showBiometricDialog(BiometricDialogData data) {
        if (!config.isOffline()) {
            super.showBiometricDialog(data);
        }
    }
}
