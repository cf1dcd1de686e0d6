/*
 * Drives the start-up screen: onInit prepares the router and runs checkVersion, which reads remote
 * JSON settings, records a date from stub settings and compares the installed version code with
 * the minVersion key. An outdated app gets an update event and stays on this screen. Otherwise an
 * optional important message is shown, and delayAndNavigateToLogin waits at least one second
 * before opening the main screen or the login screen. The main screen opens there only when
 * session renewal is on and messages load successfully. registerUser handles a finished login by
 * storing the user, loading session data and the token, then opening the main screen; results are
 * always observed on the main thread before the router or LiveData is touched.
 */
package ua.renlalix.cb.ui.auth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;

import app.account.Privat24Api;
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

import io.reactivex.Observable;
import io.reactivex.Single;

public class AuthViewModel extends AppViewModel {
    private final AuthLoginView router;
    private static final String KEY_MIN_VERSION = "minVersion";
    private static final String KEY_UPDATE_TEXT = "updateText";
    private static final String KEY_IMPORTANT_TEXT = "importantText";
    /**
     * Minimum pause in seconds before leaving the start-up screen, applied in both branches of
     * delayAndNavigateToLogin.
     */
    private static final int TUTORIAL_DELAY_SECONDS = 1;
    private final AppContextProvider app;
    private final LoginRepository authService;
    private final Privat24Api privat24Service;
    private final SessionData config;
    /**
     * Carries the update text for the server language, or "" when none is configured.
     */
    private final SingleLiveEvent<String> needUpdateLiveEvent = new SingleLiveEvent<>();
    private final AuthViewModelData data;
    private final SettingsCache settingsStorage;
    private final FlutterBridge p24FlutterEngine;
    private final SessionClient analytics;
    /**
     * Receives true just before the main screen is opened, from both the renewal path and
     * registerUser.
     */
    private final BooleanCallback tryEnableLoginByBiometricsEventPipelines;

    public AuthViewModel(AppContextProvider app,
                         AuthLoginView router,
                         LoginRepository authService,
                         Privat24Api privat24Service,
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

    private void delayAndNavigateToLogin() {
        // With renewal on, the renewal service starts before the wait, and the main screen opens
        // only if getMessages reports success.
        if (config.isSessionRenewalEnabled()) {
            SessionService.startRenewalService(app.getContext());

            // combineLatest emits only after both the 1 s timer and the messages call have
            // emitted, so the wait lasts as long as the slower of the two; a failed call or an
            // unsuccessful message falls back to login.
            untilCleared(
                    Observable.combineLatest(
                            Observable.timer(TUTORIAL_DELAY_SECONDS, TimeUnit.SECONDS),
                            privat24Service.getMessages().subscribeOn(Schedulers.io()),
                            (l1, message) -> message
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(message -> {
                        if (message.isSuccess()) {
                            tryEnableLoginByBiometricsEventPipelines.emit(true);
                            router.openMain(data.getIntent());
                        } else navigateToLogin();
                    }, e -> navigateToLogin()));
        } else
            untilCleared(Observable.timer(TUTORIAL_DELAY_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l1 -> navigateToLogin()));
    }

    private int getVersionCode() {
        // MAX_VALUE is returned when the package lookup fails, so a failed lookup can never be
        // below minVersion and never forces an update.
        int versionCode = Integer.MAX_VALUE;
        try {
            PackageInfo packageInfo = app.getContext().getPackageManager().getPackageInfo(app.getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void checkVersion() {
        untilCleared(
                settingsStorage
                        .getJsonSettings(
                        ).onErrorReturnItem(
                                new JsonObject()
                        ).flatMap(json -> settingsStorage.getStubSettings().doOnNext(settingsEntityObject -> {
                            Date availableFrom = settingsEntityObject.getBudgetStructuralAvailableFrom();
                            config.setBudgetStructuralAvailableFrom(availableFrom);
                        }).map(settingsEntityObject -> json).onErrorReturnItem(json))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .defaultIfEmpty(new JsonObject())
                                .subscribe(json -> {
                                    // A missing or non-primitive minVersion skips both update and
                                    // important-text handling. Example: installed 120 with
                                    // minVersion 125 sets the update event and returns; minVersion
                                    // 118 goes on to the important text.
                                    if (json.has(KEY_MIN_VERSION) && json.get(KEY_MIN_VERSION).isJsonPrimitive()) {
                                        int currentVersionCode = getVersionCode();
                                        int minVersionCode = json.get(KEY_MIN_VERSION).getAsInt();
                                        if (currentVersionCode < minVersionCode) {
                                            String updateText = null;
                                            String language = config.getServerTextLanguage();
                                            // The update text is chosen per language from an
                                            // object keyed by language.
                                            if (json.has(KEY_UPDATE_TEXT) && json.get(KEY_UPDATE_TEXT).isJsonObject()) {
                                                JsonObject object = json.get(KEY_UPDATE_TEXT).getAsJsonObject();
                                                // The language key must hold a primitive; any other
                                                // shape leaves the text null and the event carries
                                                // "".
                                                if (object.has(language) && object.get(language).isJsonPrimitive())
                                                    updateText = object.get(language).getAsString();
                                            }
                                            if (!TextUtils.isEmpty(updateText)) {
                                                needUpdateLiveEvent.setValue(updateText);
                                            } else {
                                                needUpdateLiveEvent.setValue("");
                                            }
                                            // Returning here is the only path that skips
                                            // delayAndNavigateToLogin, leaving the screen to react
                                            // to the update event.
                                            return;
                                        } else {
                                            if (json.has(KEY_IMPORTANT_TEXT) && json.get(KEY_IMPORTANT_TEXT).isJsonObject()) {
                                                String language = config.getServerTextLanguage();
                                                JsonObject object = json.get(KEY_IMPORTANT_TEXT).getAsJsonObject();
                                                String updateText = null;
                                                if (object.has(language) && object.get(language).isJsonPrimitive())
                                                    updateText = object.get(language).getAsString();
                                                // The important message is shown only when
                                                // non-empty, and navigation follows either way.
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
        // Router preparation precedes the version check, whose outcomes all end in router calls or
        // the update event.
        router.prepare();
        checkVersion();
    }

    /**
     * Stores the login as the login user, loads the session, then opens the main screen with the
     * token. A missing token is replaced by "".
     */
    public void registerUser(String login) {
        // Because of subscribeOn, setLoginUser runs on the io thread before session data is
        // requested; a session-data failure reaches the error handler, while a token failure only
        // yields "".
        untilCleared(Single.just(login)
                .doOnSuccess(config::setLoginUser)
                .flatMap(s -> authService.getSessionData())
                .flatMap(session -> privat24Service.observeToken().onErrorReturnItem(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                            // The emitted value is the token; analytics are recorded first, then
                            // renewal starts if enabled, and the Flutter session is initialised
                            // with the token.
                            analytics.submitResult(new Operation("Authorization", "LoginSuccessAos", "Login"));
                            if (config.isSessionRenewalEnabled()) {
                                Logger.log("Session startRenewal Service from AuthViewModel");
                                SessionService.startRenewalService(app.getContext());
                            }
                            p24FlutterEngine.initSession(s);
                            tryEnableLoginByBiometricsEventPipelines.emit(true);
                            router.openMain(data.getIntent());
                        }
                        , e -> router.showError(app.getContext().getString(R.string.unexpected_error_message))));
    }
}
