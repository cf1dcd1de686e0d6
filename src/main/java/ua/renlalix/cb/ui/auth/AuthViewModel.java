package ua.renlalix.cb.ui.auth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;

import account.AccountApi;
import app.account.LoginRepository;
import app.analytics.Operation;
import app.analytics.SessionClient;
import app.config.SessionData;
import app.context.AppContextProvider;
import app.dialog.BooleanCallback;
import logging.Logger;
import app.auth2.AuthLoginView;
import payments.SettingsCache;
import app.livedata.SingleLiveEvent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.presentation.core.AppViewModel;

import ub.k_2;
import ub.p_2;

/**
 * Startup flow: version gate from the settings, then navigation to the main screen or to login
 * after a short delay.
 */
public class AuthViewModel extends AppViewModel {
    private final AuthLoginView router;
    private static final String KEY_MIN_VERSION = "minVersion";
    private static final String KEY_UPDATE_TEXT = "updateText";
    private static final String KEY_IMPORTANT_TEXT = "importantText";
    /**
     * Minimum splash time, applied on both the first-run path and the normal path.
     */
    private static final int TUTORIAL_DELAY_SECONDS = 1;
    private final AppContextProvider app;
    private final LoginRepository authService;
    private final AccountApi privat24Service;
    private final SessionData config;
    private final SingleLiveEvent<String> needUpdateLiveEvent = new SingleLiveEvent<>();
    private final AuthViewModelData data;
    private final SettingsCache settingsStorage;
    private final FlutterBridge p24FlutterEngine;
    private final SessionClient analytics;
    /**
     * Sent true just before opening the main screen after a successful login.
     */
    private final BooleanCallback tryEnableLoginByBiometricsEventPipelines;

    public AuthViewModel(AppContextProvider app,
                         AuthLoginView router,
                         LoginRepository authService,
                         AccountApi privat24Service,
                         SessionData config,
                         AuthViewModelData data,
                         SettingsCache settingsStorage,
                         FlutterBridge p24FlutterEngine,
                         SessionClient analytics,
                         BooleanCallback tryEnableLoginByBiometricsEventPipelines) {
        this.app = app;
        this.router = router;
        this.authService = authService;
        this.privat24Service = privat24Service;
        this.config = config;
        this.data = data;
        this.settingsStorage = settingsStorage;
        this.p24FlutterEngine = p24FlutterEngine;
        this.analytics = analytics;
        this.tryEnableLoginByBiometricsEventPipelines = tryEnableLoginByBiometricsEventPipelines;
    }

    /**
     * On first run, the delay and the message request are zipped, so navigation waits for both.
     */
    private void delayAndNavigateToLogin() {
        if (config.isFirstRun()) {
            SessionService.startRenewalService(app.getContext());

            untilCleared(
                    k_2.j(
                            k_2.e1(TUTORIAL_DELAY_SECONDS, TimeUnit.SECONDS),
                            privat24Service.getMessages().P0(sc.a_2.c()),
                            (l1, message) -> message
                    ).p0(xb.a_2.a()).K0(message -> {
                        // A failed message response falls back to the login screen instead of the
                        // main screen.
                        if (message.isSuccess()) {
                            tryEnableLoginByBiometricsEventPipelines.emit(true);
                            router.openMain(data.getIntent());
                        } else navigateToLogin();
                    }));
        } else
            untilCleared(k_2.e1(TUTORIAL_DELAY_SECONDS, TimeUnit.SECONDS).p0(xb.a_2.a()).K0(l1 -> navigateToLogin()));
    }

    private int getVersionCode() {
        // MAX_VALUE on lookup failure makes the version check pass, so the app is never blocked by
        // a failed read.
        int versionCode = Integer.MAX_VALUE;
        try {
            PackageInfo packageInfo = app.getContext().getPackageManager().getPackageInfo(app.getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Loads the settings JSON, updates the stored date from the stub settings, then applies the
     * version rules. Errors still reach navigation.
     */
    public void checkVersion() {
        untilCleared(
                settingsStorage
                        .getJsonSettings(
                        ).t0(
                                new JsonObject()
                        ).V(json -> settingsStorage.getStubSettings().K(settingsEntityObject -> {
                            Date birthday = settingsEntityObject.getBudgetStructuralAvailableFrom();
                            config.setBirthday(birthday);
                        }).n0(settingsEntityObject -> json).t0(json))
                                .P0(sc.a_2.c())
                                .p0(xb.a_2.a())
                                .x(new JsonObject())
                                .L0(json -> {
                                    // Only a primitive minVersion is used; a missing or
                                    // non-primitive value skips all checks.
                                    if (json.A(KEY_MIN_VERSION) && json.x(KEY_MIN_VERSION).r()) {
                                        int currentVersionCode = getVersionCode();
                                        int minVersionCode = json.x(KEY_MIN_VERSION).e();
                                        // Example: current 120 below minimum 125 means an update
                                        // is required and navigation stops here.
                                        if (currentVersionCode < minVersionCode) {
                                            String updateText = null;
                                            String deviceID = config.getDeviceId();
                                            // The update text is chosen per device ID from an
                                            // object keyed by ID.
                                            if (json.A(KEY_UPDATE_TEXT) && json.x(KEY_UPDATE_TEXT).q()) {
                                                JsonObject object = json.x(KEY_UPDATE_TEXT).i();
                                                if (object.A(deviceID) && object.x(deviceID).r())
                                                    updateText = object.x(deviceID).m();
                                            }
                                            if (!TextUtils.isEmpty(updateText)) {
                                                needUpdateLiveEvent.send(updateText);
                                            } else {
                                                // An empty string still signals that an update is
                                                // needed, with no custom text.
                                                needUpdateLiveEvent.send("");
                                            }
                                            // Returns without navigating, so the user stays on
                                            // this screen until the update is handled.
                                            return;
                                        } else {
                                            if (json.A(KEY_IMPORTANT_TEXT) && json.x(KEY_IMPORTANT_TEXT).q()) {
                                                String deviceID = config.getDeviceId();
                                                JsonObject object = json.x(KEY_IMPORTANT_TEXT).i();
                                                String updateText = null;
                                                if (object.A(deviceID) && object.x(deviceID).r())
                                                    updateText = object.x(deviceID).m();
                                                // The important message is shown but does not block
                                                // navigation.
                                                if (!TextUtils.isEmpty(updateText)) router.showImportantMessage(updateText);
                                            }
                                        }
                                    }
                                    delayAndNavigateToLogin();
                                }, e -> delayAndNavigateToLogin()));
    }

    public LiveData<String> getNeedUpdateLiveEvent() {
        return needUpdateLiveEvent;
    }

    public void navigateToLogin() {
        router.openLogin(data.getIntent());
    }

    @Override
    protected void onInit() {
        super.onInit();
        router.prepare();
        checkVersion();
    }

    /**
     * Stores the login as the company name, loads the session, then opens the main screen with the
     * token. A missing token is replaced by "".
     */
    public void registerUser(String login) {
        untilCleared(p_2.t(login)
                .l(config::setCompanyName)
                .p(s -> authService.getSessionData())
                .p(session -> privat24Service.observeToken().A(""))
                .H(sc.a_2.c())
                .w(xb.a_2.a())
                .F(s -> {
                            analytics.submitResult(new Operation("Authorization", "LoginSuccessAos", "Login"));
                            // The renewal service is started here only on first run, as on the
                            // startup path.
                            if (config.isFirstRun()) {
                                Logger.log("Session startRenewal Service from AuthViewModel");
                                SessionService.startRenewalService(app.getContext());
                            }
                            // Gives the token to the Flutter side before the main screen opens.
                            p24FlutterEngine.initSession(s);
                            tryEnableLoginByBiometricsEventPipelines.emit(true);
                            router.openMain(data.getIntent());
                        }
                        , e -> router.showError(app.getContext().getString(R.string.unexpected_error_message))));
    }
}
