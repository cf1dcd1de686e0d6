/*
 * Home-screen view model that ties routing, token login from a deep link, biometric login
 * enrolment, QR handling and analytics forwarding together for the hosting screen. The constructor
 * subscribes to the shared callbacks (session refresh, analytics, biometric dialog requests and
 * results, language changes, biometric enable requests) and keeps each subscription with
 * untilCleared until the view model is cleared. Biometric enrolment flows through
 * tryEnableFingerPrint, then enableFingerPrintConfirmed, which posts a dialog tagged
 * TAG_ENCRYPT_BIOMETRIC_AUTH; the successful result for that tag returns to
 * handleAuthenticationSucceeded, which stores the encrypted password in config. The screen reads
 * state through LiveData events and the hidden Observables returned by the getters.
 */
package ua.renlalix.cb.ui.home;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import android.content.Intent;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.biometric.BiometricManager;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;

import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.dialog.BooleanCallback;

import app.core.AndroidUtils;
import app.core.KeyStoreCipher;
import app.core.PushTokenManager;

import app.config.CookieStore;
import app.config.RefreshCallback;
import app.config.SessionData;
import app.config.UserSession;

import app.navigation2.ProfileAccountRouter;

import java.security.InvalidAlgorithmParameterException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import app.screens3.AuthScreen;
import app.screens3.SessionExpiredScreen;

import app.account.LoginRepository;
import app.account.Privat24Api;

import push.PushMessage;

import app.payment.model.AuthDataModel;

import app.analytics.Operation;
import app.analytics.Options;
import app.analytics.SessionClient;

import retrofit2.HttpException;

import app.context.AppContextProvider;
import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.services.OfflineModeWorker;
import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.BiometricDialogData;
import ua.renlalix.cb.core.entity.BiometricDialogResult;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.TouchLogin;
import ua.renlalix.cb.utils.rest.models.TouchPass;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.livedata.SingleLiveEvent;

import app.domain.ProfileClient;

import smartid.SmartIdHelper;

import exceptions.AuthException;
import exceptions.LoggingException;

public class HomeViewModel extends AppViewModel {

    /**
     * True while a network chain is running: each chain sets it with postValue in doOnSubscribe
     * and clears it in doAfterTerminate or doFinally. postValue lets the value be set from any
     * thread.
     */
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * Carries dialog and session-expired actions to the screen. As a PublishSubject it keeps
     * nothing, so an action sent while no one is subscribed is lost.
     */
    private final PublishSubject<HomeViewModel.Action> actionPublishSubject = PublishSubject.create();
    /**
     * One-shot events for the screen, read through the LiveData getters below.
     */
    private final SingleLiveEvent<BiometricDialogData> showBiometricDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> smartIdApproveEvent = new SingleLiveEvent<>();
    /**
     * A BehaviorSubject replays the latest value, so a screen that subscribes later still learns
     * whether the bottom bar should be shown.
     */
    private final BehaviorSubject<Boolean> showBottomBarBehaviorSubject = BehaviorSubject.create();
    /**
     * Receives the result of isFingerPrintAvailable each time tryEnableFingerPrint runs.
     */
    private final BehaviorSubject<Boolean> enableFingerPrintPublishSubject = BehaviorSubject.create();
    private final SingleLiveEvent<Payment> signPaymentSmartIdEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> openP24LiveEvent = new SingleLiveEvent<>();

    private final AppContextProvider app;
    private final ResourceProvider context;
    protected final ProfileAccountRouter router;
    private final LoginRepository authService;
    private final Privat24Api privat24Service;
    private final ProfileClient profileClient;
    /**
     * Auth data captured once from HomeViewModelData; reInit compares incoming data against this
     * instance.
     */
    private final AuthDataModel authData;
    private final CookieStore cookieStore;
    private final SessionClient analytics;
    protected final SessionData config;
    private final BiometricResultCallback biometricDialogResultEventPipelines;
    private final SmartIdHelper smartIdHelper;
    private final FlutterBridge p24FlutterEngine;
    private final UserSession userProfile;
    private final BooleanCallback tryEnableLoginByBiometricsEventPipelines;
    private final ModuleChannelBridge flutterModuleEngine;

    /**
     * Set by the first init call that gets past the repeat-call checks; later calls use it to skip
     * work already done.
     */
    private boolean initialized;

    public HomeViewModel(
            AppContextProvider app,
            ResourceProvider context,
            ProfileAccountRouter router,
            LoginRepository authService,
            Privat24Api privat24Service,
            ProfileClient profileClient,
            PushTokenManager pushTokenManager,
            HomeViewModelData data,
            CookieStore cookieStore,
            SessionClient analytics,
            SessionData config,
            BiometricDataCallback biometricDataCallback,
            BiometricResultCallback biometricDialogResultEventPipelines,
            RefreshCallback refreshCallback,
            SmartIdHelper smartIdHelper,
            FlutterBridge p24FlutterEngine,
            UserSession userProfile,
            BooleanCallback tryEnableLoginByBiometricsEventPipelines,
            ModuleChannelBridge flutterModuleEngine
    ) {
        super();
        this.app = app;
        this.context = context;
        this.router = router;
        this.authService = authService;
        this.privat24Service = privat24Service;
        this.profileClient = profileClient;
        this.authData = data.getAuthData();
        this.cookieStore = cookieStore;
        this.analytics = analytics;
        this.config = config;
        this.biometricDialogResultEventPipelines = biometricDialogResultEventPipelines;
        this.smartIdHelper = smartIdHelper;
        this.p24FlutterEngine = p24FlutterEngine;
        this.userProfile = userProfile;
        this.tryEnableLoginByBiometricsEventPipelines = tryEnableLoginByBiometricsEventPipelines;
        this.flutterModuleEngine = flutterModuleEngine;
        // Gives the push token manager the same ProfileClient that this view model uses.
        pushTokenManager.setApi(profileClient);
        // Whatever Boolean the refresh callback emits, the session-expired screen is opened on the
        // main thread and the bottom bar is made visible again.
        untilCleared(refreshCallback.getBooleanResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    router.executeCommand(new SessionExpiredScreen());
                    setShowBottomBar(true);
                }));

        // Analytics results and settings are forwarded back to the analytics client as network
        // calls; see sendAnalytics and sendApiAnalytics.
        untilCleared(analytics.observeResults().subscribe(this::sendAnalytics));
        untilCleared(analytics.observeSettings().subscribe(this::sendApiAnalytics));
        // Dialog requests from other components reach the screen through the same event that
        // enableFingerPrintConfirmed uses.
        untilCleared(biometricDataCallback.observe().subscribe(this::showBiometricDialog));
        // Only successful results for the encrypt tag continue the enrolment. The failure result
        // that handleAuthenticationSucceeded posts to this tag is ignored here, so posting it does
        // not start the flow again.
        untilCleared(biometricDialogResultEventPipelines.observeResult("TAG_ENCRYPT_BIOMETRIC_AUTH").subscribe(result -> {
            if (result.isSuccess()) {
                handleAuthenticationSucceeded(result.getCipher());
            }
        }));

        // switchMap runs setUserLanguage for each app language change. A failing call is replaced by an
        // empty stream, so one failure does not end the language subscription.
        untilCleared(config.getAppLanguageChanges()
                        .switchMap(s -> privat24Service
                                .setUserLanguage(config.getServerTextLanguage())
                                .onErrorResumeNext(throwable -> { return Observable.empty(); })
                                .subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe()
        );

        // A post of true on this pipeline, as the token login does after success, re-checks
        // whether biometric login can be offered.
        this.untilCleared(tryEnableLoginByBiometricsEventPipelines
                .observe()
                .subscribe(aBoolean -> tryEnableFingerPrint())
        );
    }

    /**
     * Completes biometric enrolment with a cipher already unlocked by the biometric dialog. A
     * random UUID l becomes the touch login, and a second random UUID together with l forms the
     * touch password; online, the pair is registered with the server, and then the password is
     * encrypted and stored.
     */
    private void handleAuthenticationSucceeded(Cipher cipher) {
        untilCleared(Observable.just(UUID.randomUUID().toString())
                .map(l -> new Pair<>(new TouchLogin(l).toString(), new TouchPass(UUID.randomUUID().toString(), l).toString()))
                .flatMapSingle(touchLogin -> {
                    if (config.isOffline()) {
                        return Single.just(touchLogin);
                    }
                    // Only a successful server registration sets the touch-login-registered flag;
                    // the pair is then passed on unchanged for encryption.
                    return profileClient.loginByTouch(touchLogin.first, touchLogin.second)
                            .map(jsonObject -> {
                                config.setTouchLoginRegistered(true);
                                return touchLogin;
                            })
                            .subscribeOn(Schedulers.io());
                })
                .doOnNext(touchLogin -> {
                    // The IV is stored next to the ciphertext because decrypting later needs both.
                    // An exception from doFinal here, for example if the cipher is no longer
                    // usable, ends the chain in the error handler below.
                    byte[] iv = cipher.getIV();
                    config.setEncryptedPasswordIv(Base64.encodeToString(iv, Base64.DEFAULT));
                    String result = Base64.encodeToString(cipher.doFinal(touchLogin.second.getBytes()), Base64.DEFAULT);
                    config.setEncryptedPassword(result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.postValue(true))
                .doAfterTerminate(() -> progress.postValue(false))
                .subscribe(
                        b -> OfflineModeWorker.enqueue(app.getContext()),
                        t -> {
                            // The failure is posted to the shared result pipeline with code -1 so
                            // listeners of the encrypt tag learn that enrolment failed.
                            BiometricDialogResult result = new BiometricDialogResult(-1, t.getMessage());
                            biometricDialogResultEventPipelines.postResult(result, "TAG_ENCRYPT_BIOMETRIC_AUTH");
                            // AuthException gets the auth-failure text, and
                            // InvalidAlgorithmParameterException gets the fingerprint-reuse
                            // warning; neither touches the biometric-required flag.
                            if (t instanceof AuthException) {
                                router.showMessage(context.getString(R.string.auth_fail_error_text));
                            } else if (t instanceof InvalidAlgorithmParameterException) {
                                router.showWarning(context.getString(R.string.fingerprint_reuse));
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(new LoggingException("handleAuthenticationSucceeded error", t));
                                // For other errors the flag alternates between calls: with it
                                // false, the raw error message is shown and the flag becomes true;
                                // the next such error shows the generic biometric scan message and
                                // sets it back to false.
                                if (config.isBiometricAuthenticationRequired()) {
                                    config.setBiometricAuthenticationRequired(false);
                                    router.showMessage(app.getContext().getString(R.string.biometric_scan_error_message));
                                } else {
                                    config.setBiometricAuthenticationRequired(true);
                                    router.showMessage(t.getMessage());
                                }
                            }
                        }
                ));
    }

    /**
     * Forwards a finished analytics operation to signIn on the io scheduler and discards the
     * result.
     */
    private void sendAnalytics(Operation operation) {
        untilCleared(
                analytics.signIn(operation.getRequestId(), operation.getToken(), operation.getSecret(), operation.getStringResults(), operation.getErrors())
                        .subscribeOn(Schedulers.io())
                        .subscribe()
        );
    }

    /**
     * Forwards analytics options to requestToken on the io scheduler; the result is not used.
     */
    private void sendApiAnalytics(Options options) {
        untilCleared(
                analytics.requestToken(options)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
        );
    }

    /**
     * Publishes whether biometric login should be offered; any error thrown while checking is
     * recorded with Crashlytics before it is passed to the subject.
     */
    private void tryEnableFingerPrint() {
        try {
            Boolean isFingerprintAvailableForLogin = isFingerPrintAvailable();
            enableFingerPrintPublishSubject.onNext(isFingerprintAvailableForLogin);
        } catch (Throwable t) {
            FirebaseCrashlytics.getInstance().recordException(t);
            enableFingerPrintPublishSubject.onError(t);
        }
    }

    /**
     * Builds an encrypting cipher from the keystore for the current login and asks the screen to
     * show the biometric dialog with it. The tag set here routes the dialog result back to the
     * constructor subscription, and from there to handleAuthenticationSucceeded.
     */
    public void enableFingerPrintConfirmed() {
        BiometricDialogData data = null;
        try {
            KeyStoreCipher keyStoreCipher = new KeyStoreCipher(config);
            final Cipher mCipher = keyStoreCipher.getEncryptCipher(config.getLogin());
            data = new BiometricDialogData.Builder()
                    .setTitle(context.getString(R.string.biometric))
                    .setCipher(mCipher)
                    .setTag("TAG_ENCRYPT_BIOMETRIC_AUTH")
                    .build();
        } catch (Exception throwable) {
            // A permanently invalidated key is shown as a warning and is not recorded. Other
            // failures show the same text as a message and are recorded with Crashlytics.
            if (throwable instanceof KeyPermanentlyInvalidatedException) {
                router.showWarning(context.getString(R.string.fingerprint_reuse));
            } else {
                router.showMessage(context.getString(R.string.fingerprint_reuse));
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }
        }
        // data stays null when building the cipher failed, so no dialog is shown in that case.
        if (data != null) {
            showBiometricDialogEvent.postValue(data);
        }
    }

    /**
     * hide() stops callers from casting the stream back to a subject and emitting into it.
     */
    public Observable<HomeViewModel.Action> getActionObservable() {
        return actionPublishSubject.hide();
    }

    public LiveData<String> getOpenP24LiveEvent() {
        return openP24LiveEvent;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<BiometricDialogData> getShowBiometricDialogEvent() {
        return showBiometricDialogEvent;
    }

    /**
     * New subscribers get the last bottom-bar value first, because the source is a
     * BehaviorSubject.
     */
    public Observable<Boolean> getShowBottomBarObservable() {
        return showBottomBarBehaviorSubject.hide();
    }

    public LiveData<Payment> getSignPaymentSmartIdEvent() {
        return signPaymentSmartIdEvent;
    }

    public LiveData<String> getSmartIdApproveEvent() {
        return smartIdApproveEvent;
    }

    /**
     * Handles the launch intent: a push or payload deep link first, then a one-time token login
     * taken from the intent data's "token" query parameter. fromMain selects whether the session
     * is checked before the deep link opens and whether a repeat call may run again.
     */
    public void init(Intent intent, boolean fromMain) {

        // Push handling runs on every call, before the initialized checks below, so each push
        // intent is acted on even when the model is already set up.
        if (intent != null && (intent.hasExtra("push_payload") || intent.hasExtra("payload"))) {
            // Only an invoice push with a push_payload extra is counted in analytics.
            if (intent.hasExtra("push_payload") && (PushMessage.PushType2) intent.getSerializableExtra("push_type") == PushMessage.PushType2.INVOICE) {
                analytics.trackEvent("ElDoc", "ViewDocPush");
            }
            // From the main entry, a messages request serves as a session check: on success the
            // account screen and deep link open; on failure, or on any error, the auth screen
            // replaces the stack with this intent.
            if (fromMain) {
                // check session exp
                untilCleared(
                        privat24Service.getMessages()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(disposable -> progress.postValue(true))
                                .doAfterTerminate(() -> progress.postValue(false))
                                .subscribe(o -> {
                                    if (o.isSuccess()) {
                                        router.openNewAccount();
                                        flutterModuleEngine.openDeeplink(HomeIntentParser.parseIntentData(intent));
                                    } else {
                                        router.replaceCommands(new AuthScreen(intent));
                                    }
                                }, throwable -> router.replaceCommands(new AuthScreen(intent)))
                );
            } else {
                // Without fromMain, the deep link opens at once with no session check.
                router.openNewAccount();
                flutterModuleEngine.openDeeplink(HomeIntentParser.parseIntentData(intent));
            }
        }

        // Once initialized, only fromMain calls go on, and of those only ones whose intent has
        // data. For example, a second init(intentWithoutData, true) returns at the next check,
        // while init(null, true) falls through and opens the account screen again.
        if (initialized && !fromMain) {
            return;
        }
        if (initialized && intent != null && intent.getData() == null) {
            return;
        }

        initialized = true;

        // No data, or data without a non-empty token parameter, means there is no token to log in
        // with.
        if (intent == null || intent.getData() == null || TextUtils.isEmpty(intent.getData().getQueryParameter("token"))) {
            router.openNewAccount();
            flutterModuleEngine.openDeeplink(HomeIntentParser.parseIntentData(intent));
            // A call from the main entry ends here. Otherwise navigateToFirstScreen replaces the
            // stack, which by default shows the auth screen.
            if (fromMain) {
                return;
            }
            navigateToFirstScreen();
            return;
        }

        // The user stored before the login is read now, so after success it can be compared with
        // the user that logged in.
        UserEntity entity = userProfile.getUser();
        final String token = intent.getData().getQueryParameter("token");

        // Token login: loginWithToken, then session data, then the token stream, which hands its
        // value to the Flutter engine on the main thread. A failing token stream becomes "", so it
        // never fails the login, and the chain still emits the session data c, not the token.
        untilCleared(
                authService.loginWithToken(token)
                        .flatMap(loginResult -> {
                            // Only a result whose state is true is accepted; it sets the login
                            // type to JUR and stores the user before the session data is
                            // requested.
                            if (loginResult.isState()) {
                                config.setLoginType(SessionData.LoginType.JUR);
                                config.setLoginUser(loginResult.getUser());
                                return authService.getSessionData();
                            }
                            // A rejected login becomes an AuthException, so the error handler
                            // below takes its AuthException branch.
                            return Single.error(new AuthException(401, context.getString(R.string.unexpected_error_message)));
                        })
                        .flatMap(c -> privat24Service
                                .observeToken()
                                .subscribeOn(Schedulers.io())
                                .onErrorReturnItem("")
                                .flatMap(s -> Single.just(s)
                                        .doOnSuccess(p24FlutterEngine::initSession)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                )
                                .map(it -> c)
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> progress.postValue(true))
                        .doFinally(() -> progress.postValue(false))
                        .subscribe(user -> {
                                    // The analytics label depends on isLoggedIn: LoginP24 when it
                                    // returns true, P24 otherwise.
                                    if (authService.isLoggedIn()) {
                                        analytics.submitResult(new Operation("Authorization", "LoginSuccessAos", "LoginP24"));
                                    } else {
                                        analytics.submitResult(new Operation("Authorization", "LoginSuccessAos", "P24"));
                                    }
                                    // clearSession runs on both success and failure, after
                                    // isLoggedIn has been read for analytics.
                                    authService.clearSession();
                                    if (config.isSessionRenewalEnabled()) {
                                        Logger.log("Session startRenewal Service from AuthLoginViewModel");
                                        SessionService.startRenewalService(app.getContext());
                                    }
                                    // Posting true here triggers tryEnableFingerPrint through the
                                    // constructor subscription.
                                    tryEnableLoginByBiometricsEventPipelines.post(true);
                                    // The same user coming from the main entry keeps the account
                                    // screen; for example, stored id 42 with session value 42 and
                                    // fromMain opens it, and any other case resets to the accounts
                                    // list. A missing stored user always resets.
                                    if (entity != null && entity.getId().equals(user.getValue()) && fromMain) {
                                        router.openNewAccount();
                                    } else {
                                        router.resetToAccounts();
                                    }

                                    // Only deep links that contain a "destination" key are
                                    // forwarded, with the current user's id added as companyId
                                    // when a user exists.
                                    Map<String, Object> deeplinkData = HomeIntentParser.parseIntentData(intent);
                                    if (deeplinkData != null && deeplinkData.containsKey("destination")) {
                                        UserEntity currentUser = userProfile.getUser();
                                        if (currentUser != null) {
                                            deeplinkData.put("companyId", currentUser.getId());
                                        }
                                        flutterModuleEngine.openDeeplink(deeplinkData);
                                    }
                                },
                                t -> {
                                    // The error is reported under the same label choice as on
                                    // success.
                                    if (authService.isLoggedIn()) {
                                        analytics.reportError(t, "LoginP24");
                                    } else {
                                        analytics.reportError(t, "P24");
                                    }
                                    authService.clearSession();
                                    // Auth failures and HTTP 501 clear all config and show an auth
                                    // error; any other error only marks validation as needed and
                                    // shows the generic message.
                                    if (t instanceof AuthException) {
                                        config.clearAll();
                                        progress.postValue(false);
                                        // A message on the AuthException, such as the one built
                                        // above for a rejected login, is shown as it is.
                                        if (t.getMessage() != null) {
                                            router.showMessage(t.getMessage());
                                        } else {
                                            // With no message, a login starting with "+" gets one
                                            // auth text and any other login the other.
                                            // config.getLogin() is read here after
                                            // config.clearAll() above.
                                            if (!TextUtils.isEmpty(config.getLogin()) && config.getLogin().startsWith("+")) {
                                                router.showMessage(context.getString(R.string.auth_fail_error_text));
                                            } else {
                                                router.showMessage(context.getString(R.string.auth_fail_error_text_new));
                                            }
                                        }
                                    } else if (t instanceof HttpException && ((HttpException) t).code() == 501) {
                                        config.clearAll();
                                        progress.postValue(false);
                                        if (!TextUtils.isEmpty(config.getLogin()) && config.getLogin().startsWith("+")) {
                                            router.showMessage(context.getString(R.string.auth_fail_error_text));
                                        } else {
                                            router.showMessage(context.getString(R.string.auth_fail_error_text_new));
                                        }
                                    } else {
                                        Logger.logError(t);
                                        config.setP24ValidationNeeded(true);
                                        progress.postValue(false);
                                        router.showMessage(context.getString(R.string.unexpected_error_message));
                                    }

                                    // Every failure ends on a fresh auth screen that is given no
                                    // intent.
                                    router.replaceCommands(new AuthScreen());
                                }
                        )
        );

    }


    /**
     * True only when the device can authenticate with biometrics and biometric login has not been
     * set up yet.
     */
    public boolean isFingerPrintAvailable() {
        int status = BiometricManager.from(app.getContext()).canAuthenticate();
        if (status != BiometricManager.BIOMETRIC_SUCCESS) return false;
        // All three must hold: the user has not been prompted, no encrypted-password IV is stored,
        // and no remember-me data exists. Enrolment stores an IV, so after it succeeds this
        // returns false.
        return config.isBiometricNotPrompted() && config.getEncryptedPasswordIv() == null && config.getRememberMeData() == null;

    }

    /**
     * Stores the rating analytics entry first, then calls checkAvailability; the response is
     * ignored and only errors are logged.
     */
    public void leaveComment(String api, String version) {
        analytics.storeSecret("Rating", "GetRating", "C");
        untilCleared(privat24Service
                .checkAvailability(api, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> { }, t -> Logger.logError(t)));
    }

    /**
     * Fetches a session token and posts it to the open event for the screen.
     */
    public void loginAppP24() {
        untilCleared(
                authService
                        .getSessionToken()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> progress.postValue(true))
                        .doFinally(() -> progress.postValue(false))
                        .subscribe(openP24LiveEvent::postValue, throwable -> {
                                    // On failure the validation-needed flag is set before the
                                    // error message is shown.
                                    config.setP24ValidationNeeded(true);
                                    router.showMessage(throwable.getMessage());
                                }
                        )
        );
    }

    /**
     * Protected so that subclasses can choose a different first screen for init.
     */
    protected void navigateToFirstScreen() {
        router.replaceCommands(new AuthScreen());
    }

    /**
     * Replaces the stack with the auth screen when the time since the last request reaches the
     * session length. The check is skipped with no user, or when either stored value is below 1.
     */
    public void navigateToLoginIfSessionExpired() {
        if (userProfile.getUser() == null) {
            return;
        }
        // The session time is stored in seconds and converted here: 300 becomes 300000 ms. With
        // the last request at t, the auth screen opens once now - t >= 300000.
        long updatedAt = TimeUnit.SECONDS.toMillis(config.getSessionTime());
        if (updatedAt < 1) {
            return;
        }
        long createdAt = config.getLastRequestTime();
        if (createdAt < 1) {
            return;
        }
        // The last request time is compared directly with currentTimeMillis, so it is taken as
        // epoch milliseconds.
        if (System.currentTimeMillis() - createdAt >= updatedAt) {
            router.replaceCommands(new AuthScreen());
        }
    }

    /**
     * Sorts a scanned QR string: a demo/offline account only gets a warning, a smart-id payload
     * becomes an approve event, and a string with the ap24new_ prefix is sent with the device id
     * to request a payment receipt.
     */
    public void parseQR(String result) {
        if (config.isOffline()) {
            router.showWarning(app.getContext().getString(R.string.err_demo_account));
            return;
        }
        // The smart-id check comes before the prefix check, so a string that contains an
        // extractable smart-id payload never reaches the receipt request.
        String smartId = smartIdHelper.extractQrJson(result);
        if (smartId != null) {
            smartIdApproveEvent.postValue(smartId);
            return;
        }
        if (result.startsWith("ap24new_")) {
            String deviceID = AndroidUtils.formatDeviceId(app.getContext());
            untilCleared(
                    privat24Service.getPaymentReceipt(result, deviceID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> progress.postValue(true))
                            .doAfterTerminate(() -> progress.postValue(false))
                            .subscribe(body -> router.showSuccessMessage(context.getString(R.string.qr_code_sent_success)),
                                    throwable -> router.showMessage(throwable.getMessage())
                            )
            );
        } else {
            // Any other string is reported as a wrong QR format.
            router.showMessage(context.getString(R.string.wrong_qr_code_format));
        }
    }

    /**
     * Resets to the accounts list only for non-null data that differs from the auth data captured
     * at construction. authData is never replaced, so each call with different data resets again.
     */
    public void reInit(AuthDataModel data) {
        if (data == null || data.equals(authData)) {
            return;
        }
        router.resetToAccounts();
    }

    /**
     * Emits a SESSION_EXPIRED action on the main thread only while the cookie store holds a
     * non-empty token; otherwise nothing is emitted.
     */
    public void sessionExpired() {
        untilCleared(Observable.just(this)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(__ -> !TextUtils.isEmpty(cookieStore.getToken()))
                .map(__ -> new Action(ActionType.SESSION_EXPIRED, "session exp"))
                .subscribe(actionPublishSubject::onNext)
        );
    }

    public void setLanguage(String language) {
        config.setAppLanguage(language);
        // The new language is stored before the app's localized context is refreshed, so the
        // refresh picks it up; the constructor's language subscription may then send the server
        // text language.
        Privat24App.updateLocalizedContext();
    }

    /**
     * The value is kept by the BehaviorSubject and replayed to later subscribers.
     */
    public void setShowBottomBar(boolean show) {
        showBottomBarBehaviorSubject.onNext(show);
    }

    /**
     * Also the target of biometric dialog requests from the shared data callback in the
     * constructor.
     */
    protected void showBiometricDialog(BiometricDialogData data) {
        showBiometricDialogEvent.postValue(data);
    }

    /**
     * Emits a COMPLETE action with every text field filled from the arguments; delivery moves to
     * the main thread.
     */
    public void showCompleteMessage(String header, String message, String positiveButton, String negativeButton, String positiveLink) {
        untilCleared(Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .map(__ -> new Action(ActionType.COMPLETE, header, message, positiveButton, negativeButton, positiveLink))
                .subscribe(actionPublishSubject::onNext)
        );
    }

    /**
     * A null value becomes "unknown message". The action is built and emitted on the main thread,
     * and with the short Action form the text ends up as the header.
     */
    public void showErrorMessage(String value) {
        untilCleared(Observable.just(value == null ? "unknown message" : value)
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> new Action(ActionType.ERROR, s))
                .subscribe(actionPublishSubject::onNext)
        );
    }

    /**
     * Same as showErrorMessage, but with the WARNING type.
     */
    public void showWarningMessage(String value) {
        untilCleared(Observable.just(value == null ? "unknown message" : value)
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> new Action(ActionType.WARNING, s))
                .subscribe(actionPublishSubject::onNext)
        );
    }

    /**
     * Loads the payment by id and stores the same id as its payment reference before posting it
     * for smart-id signing.
     */
    public void signSmartIdPayment(String id) {
        untilCleared(privat24Service
                .getPaymentById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((payment) -> {
                    payment.setPayment_ref(id);
                    signPaymentSmartIdEvent.postValue(payment);
                }, throwable -> router.showMessage(throwable.getMessage()))
        );
    }

    /**
     * Kinds of action sent to the screen through getActionObservable.
     */
    public enum ActionType {
        COMPLETE,
        WARNING,
        ERROR,
        SESSION_EXPIRED
    }

    /**
     * Immutable value sent through actionPublishSubject; any of the text fields may be null,
     * depending on which constructor built it.
     */
    public static class Action {
        private final ActionType actionType;
        private final String header;
        private final String message;
        private final String positiveButton;
        private final String negativeButton;
        private final String positiveLink;

        /**
         * A short form for single-message actions. The text is kept as the header, which
         * HomeActivity.handleAction shows for WARNING and ERROR; message, buttons and link are null.
         */
        public Action(ActionType actionType, String message) {
            this(actionType, message, null, null, null, null);
        }

        public String getHeader() {
            return header;
        }

        public String getMessage() {
            return message;
        }

        public String getNegativeButton() {
            return negativeButton;
        }

        public String getPositiveButton() {
            return positiveButton;
        }

        public String getPositiveLink() {
            return positiveLink;
        }

        public ActionType getType() {
            return actionType;
        }

        /**
         * The full form used for COMPLETE actions, where header, message, buttons and link are all
         * set.
         */
        public Action(ActionType actionType, String header, String message, String positiveButton, String negativeButton, String positiveLink) {
            this.actionType = actionType;
            this.header = header;
            this.message = message;
            this.positiveButton = positiveButton;
            this.negativeButton = negativeButton;
            this.positiveLink = positiveLink;
        }
    }
}
