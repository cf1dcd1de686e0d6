/*
 * Drives the login screen. It checks the typed credentials, runs password or biometric login
 * through an Rx chain, and hands the results to the view as LiveData and one-shot events. Password
 * and biometric logins both go through the private login method. That method stores the session
 * user, may register touch login and fetches a pay-service token before navigating. Its error
 * handler branches into confirmation polling, phone selection or error events. Biometric prompts
 * are requested through a callback with a tag, and the results return through constructor
 * subscriptions that filter on that tag; offline login only checks biometrics and then opens
 * company selection.
 */
package ua.renlalix.cb.ui.auth.login;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.LoginRepository;
import app.account.Privat24Api;
import app.analytics.Operation;
import app.analytics.SessionClient;
import app.auth2.AuthLoginView;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.core.KeyStoreCipher;
import app.dialog.BiometricDataCallback;
import app.dialog.BiometricResultCallback;
import app.dialog.BooleanCallback;
import exceptions.ApiException;
import app.errors.ConfirmCancelledException;
import app.errors.InvalidLoginException;
import app.errors.NeedFinPhoneException;
import app.errors.NeedUpdateException;
import app.errors.PinningException;
import app.errors.ServiceUnavailableException;
import app.livedata.SingleLiveEvent;
import logging.Logger;
import app.mapper.DutyDepartmentMapper;
import app.navigation2.ProfileAccountRouter;
import app.network.NetworkConfig;
import data.repository.OfflineStorage;
import app.payments.exceptions.PhonesException;
import app.domain.ProfileClient;
import app.resources.ResourceProvider;
import app.screens3.CompanySelectScreen;
import app.screens3.NeedUpdateFinPhoneScreen;
import app.screens3.SnackMessageScreen;
import app.util2.StringUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import payments.CompanyListPresenter;

import retrofit2.HttpException;

import io.reactivex.Observable;
import io.reactivex.Single;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.services.SessionService;
import ua.renlalix.cb.bridge.FlutterBridge;
import ua.renlalix.cb.core.entity.AuthLoginEntity;
import ua.renlalix.cb.core.entity.BiometricDialogData;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.core.entity.RememberMeData;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.auth.confirm.AuthConfirmViewModel;
import ua.renlalix.cb.ui.exchange_rates.CurrencyRatesViewModel;
import ua.renlalix.cb.utils.rest.models.TouchLogin;
import ua.renlalix.cb.utils.rest.models.TouchPass;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

/**
 * Extends the currency-rates view model, so getCurrencyRates reuses the parent's loading; the
 * constructor passes app and authService up to it.
 */
public class AuthLoginViewModel extends CurrencyRatesViewModel {

    /**
     * Links prompts sent by attemptShowBiometricPromptOfflineMode to the offline result
     * subscription in the constructor; the online flow uses the separate literal tag
     * "TAG_DECRYPT_BIOMETRIC_AUTH".
     */
    private static final String TAG_DECRYPT_BIOMETRIC_OFFLINE_AUTH = "tag_decrypt_biometric_offline_auth";

    @NonNull
    private final AppContextProvider app;
    @NonNull
    private final ResourceProvider resProvider;
    @NonNull
    private final SessionData config;
    @NonNull
    private final AuthConfirmSource authConfirmSource;
    @NonNull
    private final ProfileClient profileClient;
    @NonNull
    private final Privat24Api privat24Service;
    @NonNull
    private final SessionClient analytics;
    @NonNull
    private final ProfileAccountRouter rootRouter;
    @NonNull
    private final AuthLoginView router;
    @NonNull
    private final AuthLoginViewModelData data;
    @NonNull
    private final LoginRepository authService;
    @NonNull
    private final BiometricDataCallback showBiometricDialogEventPipelines;
    @NonNull
    private final CompanyListPresenter companiesStorage;
    @NonNull
    private final UserSession userProfile;
    @NonNull
    private final FlutterBridge p24FlutterEngine;
    @NonNull
    private final DutyDepartmentMapper dutyDepartmentEntityMapper;
    @NonNull
    private final OfflineStorage offlineStorage;
    @NonNull
    private final BooleanCallback tryEnableLoginByBiometricsEventPipelines;
    /**
     * The SingleLiveEvent fields carry one-shot UI actions, while the MutableLiveData fields below
     * hold screen state that the view reads again.
     */
    @NonNull
    private final SingleLiveEvent<Void> clearPasswordLiveEvent = new SingleLiveEvent<>();
    @NonNull
    private final SingleLiveEvent<String> showToastLiveEvent = new SingleLiveEvent<>();
    @NonNull
    private final SingleLiveEvent<Void> showNeedUpdateLiveEvent = new SingleLiveEvent<>();
    @NonNull
    private final SingleLiveEvent<String> showLoginErrorTextLiveEvent = new SingleLiveEvent<>();
    @NonNull
    private final SingleLiveEvent<String> showPasswordErrorTextLiveEvent = new SingleLiveEvent<>();
    @NonNull
    private final SingleLiveEvent<String> onAuthConfirm = new SingleLiveEvent<>();
    @NonNull
    private final SingleLiveEvent<Throwable> onAuthFailEvent = new SingleLiveEvent<>();
    /**
     * Set true when login subscribes; each error branch that ends an attempt sets it back to
     * false, and so does channel navigation in the confirmation poll.
     */
    @NonNull
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<String> login = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Boolean> enableFingerprint = new MutableLiveData<>();
    /**
     * Either fixed at true or derived from the login value, depending on the stored remember-me
     * data at construction.
     */
    @NonNull
    private final MediatorLiveData<Boolean> rememberMeAvailable = new MediatorLiveData<>();
    /**
     * Read with getValue in the login error handler to decide whether the confirmation step is
     * required; starts false.
     */
    @NonNull
    private final MutableLiveData<Boolean> rememberMeChecked = new MutableLiveData<>(false);
    /**
     * Starts at WELCOME and changes only through setStage.
     */
    @NonNull
    private final MutableLiveData<Stage> stage = new MutableLiveData<>(Stage.WELCOME);
    /**
     * Kept for the view; this class only stores it and returns it.
     */
    private boolean userCancelFingerprint;

    public enum Stage {
        WELCOME, LOGIN, PASSWORD
    }

    public AuthLoginViewModel(@NonNull AppContextProvider app,
                              @NonNull ResourceProvider resProvider,
                              @NonNull ProfileAccountRouter rootRouter,
                              @NonNull AuthLoginView router,
                              @NonNull LoginRepository authService,
                              @NonNull Privat24Api privat24Service,
                              @NonNull SessionData config,
                              @NonNull AuthConfirmSource authConfirmSource,
                              @NonNull SessionClient analytics,
                              @NonNull BiometricDataCallback showBiometricDialogEventPipelines,
                              @NonNull BiometricResultCallback biometricResultCallback,
                              @NonNull CompanyListPresenter companiesStorage,
                              @NonNull UserSession userProfile,
                              @NonNull FlutterBridge p24FlutterEngine,
                              @NonNull AuthLoginViewModelData data,
                              @NonNull ProfileClient profileClient,
                              @NonNull BooleanCallback tryEnableLoginByBiometricsEventPipelines,
                              @NonNull DutyDepartmentMapper dutyDepartmentEntityMapper,
                              @NonNull OfflineStorage offlineStorage) {
        super(app, authService);

        this.app = app;
        this.resProvider = resProvider;
        this.rootRouter = rootRouter;
        this.router = router;
        this.authService = authService;
        this.privat24Service = privat24Service;
        this.config = config;
        this.authConfirmSource = authConfirmSource;
        this.analytics = analytics;
        this.showBiometricDialogEventPipelines = showBiometricDialogEventPipelines;
        this.companiesStorage = companiesStorage;
        this.userProfile = userProfile;
        this.p24FlutterEngine = p24FlutterEngine;
        this.data = data;
        this.profileClient = profileClient;
        this.tryEnableLoginByBiometricsEventPipelines = tryEnableLoginByBiometricsEventPipelines;
        this.dutyDepartmentEntityMapper = dutyDepartmentEntityMapper;
        this.offlineStorage = offlineStorage;

        // With no remember-me data, or with data that has expired, the option is simply available.
        // Otherwise the mediator recomputes from the login: if "anna" is remembered, typing "anna"
        // gives false and typing "bob" gives true.
        if (config.getRememberMeData() == null || !config.getRememberMeData().notExpired()) {
            rememberMeAvailable.setValue(true);
        } else {
            rememberMeAvailable.addSource(login, it -> {
                final RememberMeData rememberMe = config.getRememberMeData();
                rememberMeAvailable.setValue(rememberMe == null || !TextUtils.equals(rememberMe.getLogin(), it));
            });
        }

        // Set after the mediator source is added, so the stored login is the first value the
        // mediator derives from.
        login.setValue(config.getLogin());
        updateFingerprintAvailable();

        // This tag must match the literal that attemptShowBiometricPrompt puts on its dialog data,
        // or online prompt results will never arrive here.
        untilCleared(biometricResultCallback.observeByTag("TAG_DECRYPT_BIOMETRIC_AUTH")
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        handleBiometricAuthenticationSucceeded(result.getCipher());
                    } else if (BiometricPrompt.ERROR_USER_CANCELED != result.getErrorCode() && BiometricPrompt.ERROR_NEGATIVE_BUTTON != result.getErrorCode() && BiometricPrompt.ERROR_CANCELED != result.getErrorCode()) {
                        handleBiometricAuthenticationError(result.getMessage());
                    }
                }));

        // Handles results for offline prompts only, with the same quiet handling of cancellations.
        untilCleared(biometricResultCallback.observeByTag(TAG_DECRYPT_BIOMETRIC_OFFLINE_AUTH)
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        handleBiometricAuthenticationOfflineModeSucceeded();
                    } else if (BiometricPrompt.ERROR_USER_CANCELED != result.getErrorCode() && BiometricPrompt.ERROR_NEGATIVE_BUTTON != result.getErrorCode() && BiometricPrompt.ERROR_CANCELED != result.getErrorCode()) {
                        router.showMessage(result.getMessage());
                    }
                }));
        // Starts with no user, which also drops a demo user that createDemoAccount may have set.
        userProfile.setUser(null);
        // Undoes any demo or offline routing so that real logins reach the configured base URL.
        resetDemoMode();
    }

    /**
     * Returns true only when weak biometrics can authenticate and both the password IV and the
     * secret are stored. Any throwable is sent to Crashlytics and counts as unavailable.
     */
    private boolean enabledFingerprint() {
        try {
            if (BiometricManager.from(app.getContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
                return false;
            }
            return config.getEncryptedPasswordIv() != null && config.getSecret() != null;
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private void handleBiometricAuthenticationError(@NonNull String message) {
        router.showMessage(message);
    }

    /**
     * No network call is made; the offline flags are set and company selection opens in offline
     * mode.
     */
    private void handleBiometricAuthenticationOfflineModeSucceeded() {
        analytics.submitResult(new Operation("Offline", "OfflineMode", "OfflineLoginSuccess"));
        config.setOfflineLogin(true);
        offlineStorage.setAuthenticated(true);
        rootRouter.executeCommand(new CompanySelectScreen(true));
    }

    private void handleBiometricAuthenticationSucceeded(@NonNull Cipher cipher) {
        try {
            // The cipher was unlocked by the biometric prompt, and it turns the Base64-decoded
            // stored secret back into the password.
            byte[] decText = cipher.doFinal(Base64.decode(config.getSecret(), Base64.DEFAULT));
            // Decodes the bytes with the platform default charset.
            String password = new String(decText);
            // The password is passed along so that login can register touch login if that is not
            // yet done.
            login(authService.loginWithTouch(password), password);
        } catch (GeneralSecurityException e) {
            // Covers failures such as bad padding when decrypting the secret; the exception text
            // is shown as an error.
            router.showError(e.getMessage());
        }
    }

    /**
     * Runs any login source through session setup. Subscription happens on io and results arrive
     * on the main thread, which allows setValue in the handlers. If observeToken fails, the
     * failure becomes a fallback token value, so a token failure does not fail the login.
     */
    private void login(@NonNull Single<AuthLoginEntity> source, @Nullable String password) {
        untilCleared(source
                .flatMap(userLogin -> {
                    // A true state means the login was accepted; the user is stored as a JUR login
                    // before session data is fetched.
                    if (userLogin.isState()) {
                        config.setLoginType(SessionData.LoginType.JUR);
                        config.setLoginUser(userLogin.getUser());

                        // Wait one second before requesting the session data.
                        return Single.timer(1L, TimeUnit.SECONDS).flatMap(it -> authService.getSessionData());
                    }

                    // With more than one phone, the user must pick one, so the list travels inside
                    // a PhonesException to the error handler.
                    if (userLogin.getPhones() != null && userLogin.getPhones().size() > 1) {
                        return Single.error(new PhonesException(userLogin.getPhones()));
                    }

                    // Any other case, including zero or one phone, starts the confirmation flow
                    // through PinningException.
                    return Single.error(new PinningException());
                })
                .flatMap(auth -> {
                    // Touch registration is skipped for password logins and once touch login is
                    // registered. Its result is dropped and the auth entity passes on.
                    if (password == null || config.isTouchLoginRegistered()) {
                        return Single.just(auth);
                    } else {
                        // The touch credentials are built from the decrypted password, and the
                        // touch login string is taken from TouchPass's login.
                        final TouchPass touchPass = new TouchPass(password);
                        final String login = new TouchLogin(touchPass.getLogin()).toString();
                        final String loginPass = touchPass.toString();
                        return profileClient.loginByTouch(login, loginPass)
                                .map(__ -> {
                                    // Once registration succeeds it is recorded, so later
                                    // biometric logins skip this call.
                                    config.setTouchLoginRegistered(true);
                                    return auth;
                                });
                    }
                })
                // Initialize sid of pay service
                .flatMap(auth -> privat24Service
                        .observeToken()
                        .subscribeOn(Schedulers.io())
                        .onErrorReturnItem(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> progress.postValue(Boolean.TRUE))
                .subscribe(sid -> {
                    // A non-null password only comes from the biometric path, so the result is
                    // labelled Biometric; password logins pass null.
                    analytics.submitResult(new Operation("Authorization", "LoginSuccessAos", password != null ? "Biometric" : "Login"));

                    // The renewal service is started only while session renewal is enabled.
                    if (config.isSessionRenewalEnabled()) {
                        Logger.log("Session startRenewal Service from AuthLoginViewModel");
                        SessionService.startRenewalService(app.getContext());
                    }

                    // Starts the embedded session with the token obtained in the previous step.
                    p24FlutterEngine.initSession(sid);

                    tryEnableLoginByBiometricsEventPipelines.onResult(true);

                    // The intent may be null when AuthLoginViewModelData was built without one.
                    router.navigateToIntent(data.getIntent());
                }, e -> {
                    // The embedded session is logged out first on every failure, before the error
                    // type picks a branch.
                    p24FlutterEngine.logout();

                    // Invalid credentials wipe the stored config and the password field. The
                    // fingerprint flag is recomputed from the cleared config.
                    if (e instanceof InvalidLoginException) {
                        analytics.reportError(e, password == null ? "Login" : "Biometric");
                        config.clearAll();
                        updateFingerprintAvailable();
                        progress.postValue(Boolean.FALSE);
                        clearPassword();
                        onAuthFailEvent.setValue(e);
                    } else if (e instanceof PinningException) {
                        // Stale remember-me data is dropped. Progress stays on while
                        // registerPinningHandler polls for the confirmation result.
                        config.clearRememberMeData();
                        final boolean confirmRequired = Boolean.TRUE.equals(rememberMeChecked.getValue());
                        authConfirmSource.setConfirmRequired(confirmRequired);
                        registerPinningHandler();
                    } else if (e instanceof PhonesException) {
                        // Handled like pinning, but the view is sent to phone selection with the
                        // phones carried by the exception.
                        config.clearRememberMeData();
                        final boolean confirmRequired = Boolean.TRUE.equals(rememberMeChecked.getValue());
                        authConfirmSource.setConfirmRequired(confirmRequired);
                        final List<AuthLoginEntity.Phone> phones = ((PhonesException) e).getPhones();
                        router.navigateToPhones(phones);
                    } else if (e instanceof HttpException && ((HttpException) e).code() == 501) {
                        analytics.reportError(e, password == null ? "Login" : "Biometric");
                        config.clearAll();
                        updateFingerprintAvailable();
                        progress.postValue(Boolean.FALSE);
                        onAuthFailEvent.setValue(new ServiceUnavailableException());
                    } else if (e instanceof NeedUpdateException) {
                        analytics.reportError(e, password == null ? "Login" : "Biometric");
                        progress.postValue(Boolean.FALSE);
                        // postValue with null only signals the event; the payload type is Void.
                        showNeedUpdateLiveEvent.postValue(null);
                    } else if (e instanceof NeedFinPhoneException) {
                        analytics.reportError(e, password == null ? "Login" : "Biometric");
                        progress.postValue(Boolean.FALSE);
                        rootRouter.executeCommand(new NeedUpdateFinPhoneScreen());
                    } else {
                        // Unknown errors are logged and passed to the view unchanged.
                        analytics.reportError(e, password == null ? "Login" : "Biometric");
                        Logger.d(e);
                        progress.postValue(Boolean.FALSE);
                        onAuthFailEvent.setValue(e);
                    }
                }));
    }

    /**
     * Polls the confirmation status. Each completion re-subscribes after 2 seconds, and each error
     * retries after 2 units of REPEAT_DELAY_WHEN_ERROR_TIME_UNIT. Polling stops at the first
     * result that has a user or a channel.
     */
    private void registerPinningHandler() {
        untilCleared(authConfirmSource
                .getAuthConfirm()
                .toObservable()
                .repeatWhen(it -> it.flatMap(p -> Observable.timer(2L, TimeUnit.SECONDS)))
                .retryWhen(it -> it.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                    // An ApiException whose code is in TERMINAL_CHECK_ERRORS ends the poll with
                    // that error; every other error is retried.
                    if (throwable instanceof ApiException) {
                        final String code = ((ApiException) throwable).getCodeName();

                        if (AuthConfirmViewModel.TERMINAL_CHECK_ERRORS.contains(code)) {
                            return Observable.error(throwable);
                        }
                    }

                    return Observable.timer(2L, AuthConfirmViewModel.REPEAT_DELAY_WHEN_ERROR_TIME_UNIT);
                }))
                .doOnNext(it -> {
                    // This throw sits below retryWhen, so a decline is not retried and goes
                    // straight to the subscriber's error handler.
                    if (it.getResult() == ConfirmResult.DECLINE) {
                        throw new ConfirmCancelledException();
                    }
                })
                .filter(it -> !StringUtils.isNullOrEmpty(it.getUser()) || it.getChannel() != null)
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // No user means another channel is needed. The filter ensures the channel is
                    // non-null here, so the switch cannot get null; a channel value not listed in
                    // the switch does nothing.
                    if (StringUtils.isNullOrEmpty(it.getUser())) {
                        switch (it.getChannel()) {
                            case CHANNELS:
                                progress.postValue(Boolean.FALSE);
                                router.navigateToChannels();
                                break;
                            case IVR:
                                progress.postValue(Boolean.FALSE);
                                router.navigateToIvr();
                                break;
                            case SMS:
                                progress.postValue(Boolean.FALSE);
                                router.navigateToSms();
                                break;
                        }
                    } else {
                        // A present user completes confirmation, and the view receives that user.
                        onAuthConfirm.setValue(it.getUser());
                    }
                }, e -> {
                    progress.postValue(Boolean.FALSE);

                    // A declined confirmation shows a warning snack; any other error is reported
                    // and its message shown.
                    if (e instanceof ConfirmCancelledException) {
                        router.navigate(new SnackMessageScreen(resProvider.getString(R.string.you_canceled_confirmation_of_authorization), SnackMessageScreen.SnackType.WARNING));
                    } else {
                        analytics.reportError(e, "Login");
                        router.showError(e.getMessage());
                    }
                }));
    }

    /**
     * Turns the offline flag off and points Retrofit back at the configured base URL. A missing
     * "v3_base_url" throws at once instead of routing requests to an undefined host.
     */
    private void resetDemoMode() {
        config.setOffline(false);
        String url = NetworkConfig.baseUrls.get("v3_base_url");
        Objects.requireNonNull(url);
        RetrofitUrlManager instance = RetrofitUrlManager.getInstance();
        // Both the global domain and the named "v3_base_url" domain are set, which replaces the
        // demo host set by createDemoAccount.
        instance.setGlobalDomain(url);
        instance.putDomain("v3_base_url", url);
    }

    /**
     * Refreshes the LiveData the view uses to show or hide the fingerprint option.
     */
    public void updateFingerprintAvailable() {
        enableFingerprint.setValue(enabledFingerprint());
    }

    public void performLogin(@NonNull String login, @Nullable String password) {
        // The login is checked before the password, so at most one error event is posted per
        // attempt.
        if (!validateLogin(login)) {
            return;
        }

        if (!validatePassword(password)) {
            return;
        }

        /*Clear stored data if another user logs in.*/
        if (!TextUtils.isEmpty(config.getLogin()) && !login.equals(config.getLogin())) {
            analytics.removeSession(null);
            config.clearAll();
            updateFingerprintAvailable();
        } else if (TextUtils.isEmpty(config.getLogin()) && !TextUtils.isEmpty(config.getEncryptedPasswordIv())) {
            config.clearBmdValues();
            analytics.removeSession(null);
            config.clearAll();
            updateFingerprintAvailable();
            config.setBiometricNotPrompted(true);
        }

        final RememberMeData rememberMe = config.getRememberMeData();

        if (rememberMe != null) {
            // Remember-me data belonging to another login is dropped; matching data is kept.
            if (!TextUtils.equals(rememberMe.getLogin(), login)) {
                config.clearRememberMeData();
            }
        }

        final Single<AuthLoginEntity> loginSource = authService.loginWithPassword(login, password);

        // Null marks this as a password login, so touch registration is skipped and analytics
        // report "Login".
        login(loginSource, null);
    }

    /*Demo data*/
    public void createDemoAccount() {
        analytics.trackEvent("Other", "Demo");
        // Points all Retrofit calls at the demo host; the constructor's resetDemoMode undoes this
        // on the next creation.
        RetrofitUrlManager instance = RetrofitUrlManager.getInstance();
        instance.setGlobalDomain("https://demo.bank.example");
        instance.putDomain("v3_base_url", "https://demo.bank.example");
        // A placeholder user with empty strings and null fields stands in for a real profile.
        userProfile.setUser(new UserEntity(
                "",
                "",
                "",
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null));
        // The offline flag set here is cleared by resetDemoMode.
        config.setOffline(true);
        router.navigateToIntent(data.getIntent());
    }

    public boolean validateLogin(String login) {
        // Null, empty and whitespace-only values fail; "   " trims to length 0 and posts the hint.
        if (TextUtils.isEmpty(login) || login.trim().length() < 1) {
            showLoginErrorTextLiveEvent.postValue(resProvider.getString(R.string.login_hint_msg));
            return false;
        }

        // The prefix is checked on the untrimmed value, so "+12345" fails and " +12345" passes.
        if (login.startsWith("+")) {
            showLoginErrorTextLiveEvent.postValue(resProvider.getString(R.string.login_cannot_start_with_plus));
            return false;
        }

        return true;
    }

    public boolean validatePassword(String password) {
        // A null password fails here, so performLogin never sends a null password on to
        // loginWithPassword.
        if (TextUtils.isEmpty(password) || password.trim().length() < 1) {
            showPasswordErrorTextLiveEvent.postValue(resProvider.getString(R.string.password_hint_msg));
            return false;
        }

        return true;
    }

    /**
     * Below API 23 there is no prompt at all. Lost biometric hardware or enrollment refreshes the
     * flag, and missing stored IV or secret returns with no message.
     */
    public void attemptShowBiometricPrompt() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        final BiometricManager biometricManager = BiometricManager.from(app.getContext());
        final int hasBiometric = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);

        if (hasBiometric != BiometricManager.BIOMETRIC_SUCCESS) {
            updateFingerprintAvailable();
            return;
        }

        if (config.getEncryptedPasswordIv() == null || config.getSecret() == null) {
            return;
        }

        try {
            final String login = config.getEncryptedPasswordIv();
            final KeyStoreCipher keyStoreCipher = new KeyStoreCipher(config);

            // The cipher is keyed by the stored login, with the value from getEncryptedPasswordIv
            // as its second argument.
            final Cipher cipher = keyStoreCipher.getDecryptCipher(
                    config.getLogin(),
                    login);

            showBiometricDialogEventPipelines.onData(new BiometricDialogData.Builder()
                    .setTitle(resProvider.getString(R.string.biometric_login_title))
                    .setSubtitle(resProvider.getString(R.string.biometric_login_subtitle))
                    .setCipher(cipher)
                    .setTag("TAG_DECRYPT_BIOMETRIC_AUTH")
                    .build());
        } catch (Exception e) {
            // A permanently invalidated key cannot decrypt again, so the encrypted password and IV
            // are dropped and the fingerprint flag is recomputed. Other errors only show the
            // message.
            if (e instanceof KeyPermanentlyInvalidatedException) {
                config.setBiometricNotPrompted(true);
                config.setEncryptedPasswordIv(null);
                config.setEncryptedPassword(null);
                updateFingerprintAvailable();
                router.showMessage(resProvider.getString(R.string.fingerprint_reuse));
            } else {
                router.showError(resProvider.getString(R.string.fingerprint_reuse));
            }
        }
    }

    /**
     * There is no SDK check here, unlike attemptShowBiometricPrompt. Every failing path reports
     * OfflineLoginFailed before warning the user.
     */
    public void attemptShowBiometricPromptOfflineMode() {
        final BiometricManager biometricManager = BiometricManager.from(app.getContext());
        final int hasBiometric = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        if (hasBiometric == BiometricManager.BIOMETRIC_SUCCESS) {
            // Offline login depends on data from an earlier biometric setup; without it, the user
            // is told to set biometrics up.
            if (config.getEncryptedPasswordIv() == null || config.getSecret() == null) {
                analytics.submitResult(new Operation("Offline", "OfflineMode", "OfflineLoginFailed"));
                rootRouter.showWarning(resProvider.getString(R.string.log_in_offline_or_with_no_internet_connection_set_up_biometric_authentication));
                return;
            }
            try {
                final String login = config.getEncryptedPasswordIv();
                final KeyStoreCipher keyStoreCipher = new KeyStoreCipher(config);

                final Cipher cipher = keyStoreCipher.getDecryptCipher(
                        config.getLogin(),
                        login);

                showBiometricDialogEventPipelines.onData(new BiometricDialogData.Builder()
                        .setTitle(resProvider.getString(R.string.biometric_login_title))
                        .setSubtitle(resProvider.getString(R.string.biometric_login_subtitle))
                        .setCipher(cipher)
                        .setTag(TAG_DECRYPT_BIOMETRIC_OFFLINE_AUTH)
                        .build());
            } catch (Exception e) {
                analytics.submitResult(new Operation("Offline", "OfflineMode", "OfflineLoginFailed"));
                router.showError(resProvider.getString(R.string.fingerprint_reuse));
            }
        } else if (hasBiometric == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED || hasBiometric == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE || hasBiometric == BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED) {
            analytics.submitResult(new Operation("Offline", "OfflineMode", "OfflineLoginFailed"));
            rootRouter.showWarning(resProvider.getString(R.string.log_in_offline_or_with_no_internet_connection_set_up_biometric_authentication));
        } else {
            analytics.submitResult(new Operation("Offline", "OfflineMode", "OfflineLoginFailed"));
            rootRouter.showWarning(resProvider.getString(R.string.offline_not_available_without_biometric));
        }
    }

    public void clearPassword() {
        // postValue can be called from any thread; the event reaches observers on the main thread.
        this.clearPasswordLiveEvent.postValue(null);
    }

    public void getCurrencyRates() {
        // Delegates to the parent's currency-rate loading.
        loadCurrencyRates();
    }

    public void setRememberMeChecked(boolean checked) {
        // postValue applies the value asynchronously, so an immediate getValue may still return
        // the old state.
        rememberMeChecked.postValue(checked);
    }

    public void signUp() {
        router.navigateToSignUp();
    }

    /**
     * Caches duty departments for offline use; completion is ignored and errors are only logged.
     */
    @Override
    protected void onInit() {
        super.onInit();

        // singleOrError fails when the source emits no item or more than one; such errors are only
        // logged.
        untilCleared(privat24Service
                .getDutyDepartments()
                .singleOrError()
                .map(dutyDepartmentEntityMapper::mapList)
                .flatMap(offlineStorage::saveDutyDepartmentList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(__ -> { }, e -> Logger.d(e)));
    }

    public String appVersionName() {
        // Returns a fixed string; the value is not read from the package info.
        return "3.10.0";
    }

    public boolean isUserCancelFingerprint() {
        return userCancelFingerprint;
    }

    public void setUserCancelFingerprint(boolean userCancelFingerprint) {
        this.userCancelFingerprint = userCancelFingerprint;
    }

    public void setStage(Stage stage) {
        this.stage.setValue(stage);
    }

    public void clearCompanies() {
        this.companiesStorage.clear();
    }

    public LiveData<String> getShowToastLiveEvent() {
        return showToastLiveEvent;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<String> getOnAuthConfirm() {
        return onAuthConfirm;
    }

    /**
     * Returned as mutable so the view can write the typed login, and each write recomputes
     * rememberMeAvailable when remember-me data exists.
     */
    public MutableLiveData<String> getLogin() {
        return login;
    }

    public LiveData<Boolean> isEnableFingerprint() {
        return enableFingerprint;
    }

    public LiveData<Void> getShowNeedUpdateLiveEvent() {
        return showNeedUpdateLiveEvent;
    }

    /**
     * Returned as SingleLiveEvent rather than LiveData, so callers can also post to it.
     */
    public SingleLiveEvent<String> getShowPasswordErrorTextLiveEvent() {
        return showPasswordErrorTextLiveEvent;
    }

    public LiveData<String> getShowLoginErrorTextLiveEvent() {
        return showLoginErrorTextLiveEvent;
    }

    public LiveData<Void> getClearPasswordLiveEvent() {
        return clearPasswordLiveEvent;
    }

    public LiveData<Boolean> getRememberMeChecked() {
        return rememberMeChecked;
    }

    public LiveData<Boolean> getRememberMeAvailable() {
        return rememberMeAvailable;
    }

    public LiveData<Throwable> getOnAuthFailEvent() {
        return onAuthFailEvent;
    }

    public LiveData<Stage> getStage() {
        return stage;
    }
}
