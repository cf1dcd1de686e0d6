/*
 * Wraps AuthApi for login by touch pin, password or token, for confirmation steps and for session
 * queries, and keeps local state in SessionData, UserSession and an in-memory session token. When
 * SessionData already holds an auth token, each login first closes the server session and clears
 * that token, then runs the login request. getSessionData fetches session details, stores the user
 * and session time, enqueues offline sync through OfflineModeWorker, cancelling it first when a
 * different user was stored, and reduces the result to the user id. isLoggedIn reflects only the
 * token stored by getSessionToken and cleared by clearSession.
 */
package app.account;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.config.UserSession;
import app.context.AppContextProvider;
import app.util.Maybe;
import app.util2.StringUtils;

import data.repository.OfflineStorage;

import java.util.Map;

import app.payment.model.AuthDataModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import auth.AuthApi;

import ua.renlalix.cb.app.services.OfflineModeWorker;
import ua.renlalix.cb.core.entity.AuthConfirmEntity;
import ua.renlalix.cb.core.entity.AuthLoginEntity;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.core.entity.SessionDataEntity;
import ua.renlalix.cb.core.entity.SettingsStubEntity;
import ua.renlalix.cb.core.entity.UserEntity;
import ua.renlalix.cb.utils.rest.models.TouchLogin;
import ua.renlalix.cb.utils.rest.models.TouchPass;

public class LoginRepository {

    private final AppContextProvider contextProvider;
    private final UserSession userStorage;
    private final SessionData preferences;
    private final AuthApi authApi;
    /**
     * Used to report session-token failures and to remove the session entry for the client id
     * whenever session data is saved.
     */
    private final SessionClient crashReporter;
    private final OfflineStorage offlineStorage;

    /**
     * Held only in memory: set by getSessionToken on success, cleared by clearSession, and checked
     * for null by isLoggedIn.
     */
    private String sessionToken;

    public LoginRepository(AppContextProvider contextProvider,
                           UserSession userStorage,
                           SessionData preferences,
                           AuthApi authApi,
                           SessionClient crashReporter,
                           OfflineStorage offlineStorage) {
        this.contextProvider = contextProvider;
        this.userStorage = userStorage;
        this.preferences = preferences;
        this.authApi = authApi;
        this.crashReporter = crashReporter;
        this.offlineStorage = offlineStorage;
    }

    public Single<AuthLoginEntity> loginWithTouch(String pincode) {
        // The pin serves twice: it builds the TouchPass whose login identifies the device, and it
        // is sent as the password.
        TouchPass touchPass = new TouchPass(pincode);
        TouchLogin touchLogin;
        // Once touch login is registered, the touch login is built without the Firebase instance
        // token.
        if (preferences.isTouchLoginRegistered()) {
            touchLogin = new TouchLogin(touchPass.getLogin());
        } else {
            String token = FirebaseInstanceId.getInstance().getId();
            touchLogin = new TouchLogin(token, touchPass.getLogin());
        }
        // When a token is stored, this login is subscribed only after closeSession has succeeded.
        Single<AuthLoginEntity> source = authApi.login(touchLogin.toString(), pincode, false);
        // With a stored uuid the previous session is closed before logging in
        if (!StringUtils.isNullOrEmpty(preferences.getAuthToken())) {
            // A failing closeSession fails the whole login and leaves the stored token in place,
            // because doOnSuccess runs only on success.
            return authApi.closeSession().doOnSuccess(this::clearConfirmChannelLater).flatMap(flag -> source);
        }
        return source;
    }

    /**
     * Clears the stored auth token once the old session is closed; the Boolean result is ignored.
     */
    private void clearConfirmChannelLater(Boolean aBoolean) throws Exception {
        preferences.setAuthToken(null);
    }

    public Single<AuthLoginEntity> loginWithPassword(String username, String password) {
        // The username is saved only after a successful login, so a failed attempt leaves the
        // stored login unchanged.
        Single<AuthLoginEntity> source = authApi.login(username, password, false)
                .doOnSuccess(loginEntity -> saveLogin(username, loginEntity));

        if (!StringUtils.isNullOrEmpty(preferences.getAuthToken())) {
            return authApi.closeSession().doOnSuccess(this::clearConfirmChannel).flatMap(flag -> source);
        }
        return source;
    }

    private void saveLogin(String username, AuthLoginEntity loginEntity) throws Exception {
        preferences.setLogin(username);
    }

    private void clearConfirmChannel(Boolean aBoolean) throws Exception {
        preferences.setAuthToken(null);
    }

    public Single<AuthLoginEntity> loginWithToken(String token) {
        // The identity map and onErrorResumeNext pass the entity and any error through unchanged.
        Single<AuthLoginEntity> source = authApi.loginByToken(token).map(authLoginEntity -> authLoginEntity).onErrorResumeNext(Single::error);
        if (!StringUtils.isNullOrEmpty(preferences.getAuthToken())) {
            return authApi.closeSession().doOnSuccess(this::clearConfirmChannelOnLogin).flatMap(flag -> source);
        }
        return source;
    }

    private void clearConfirmChannelOnLogin(Boolean flag) throws Exception {
        preferences.setAuthToken(null);
    }

    public Single<AuthConfirmEntity> confirmAuth(boolean isTts) {
        return authApi.getAuthConfirm(isTts);
    }

    public Single<Boolean> sendPhoneCode(AuthLoginEntity.Phone phone) {
        return authApi.selectPhone(phone);
    }

    public Single<Boolean> setConfirmChannel(ConfirmChannel channel) {
        return authApi.setConfirmChannel(channel);
    }

    public Single<Boolean> isUserRegistered() {
        return authApi.isUserRegistered();
    }

    public Single<Boolean> hasActiveSession() {
        return authApi.hasActiveSession();
    }

    public Observable<JsonObject> getSettingsJson() {
        return authApi.getSettingsJson().toObservable();
    }

    public Single<Boolean> checkLogin(String login) {
        return authApi.checkLogin(login);
    }

    public void clearSession() {
        sessionToken = null;
    }

    public Single<AuthDataModel> getSessionData() {
        // saveSessionData runs before refreshSession, so the user and session time are stored even
        // if the offline user lookup fails afterwards.
        return authApi.getSessionData().doOnSuccess(this::saveSessionData)
                .flatMap(this::refreshSession)
                .map(LoginRepository::createUserKey);
    }

    private SingleSource<SessionDataEntity> refreshSession(SessionDataEntity sessionDataEntity) throws Exception {
        // The stored user is read only to decide whether to cancel sync; the original
        // SessionDataEntity is what flows on.
        return offlineStorage.getUser()
                .map(maybe -> handleSessionUser(sessionDataEntity, maybe))
                .map(maybe -> passSessionData(sessionDataEntity, maybe));
    }

    private static SessionDataEntity passSessionData(SessionDataEntity sessionDataEntity, Maybe maybe) throws Exception {
        return sessionDataEntity;
    }

    private static AuthDataModel createUserKey(SessionDataEntity sessionDataEntity) throws Exception {
        // Requires a user entity in the session data; its id becomes the AuthDataModel key.
        return new AuthDataModel(sessionDataEntity.getUserEntity().getId());
    }

    // Cancels offline sync when another user than the stored one logged in, then schedules it again
    private Maybe handleSessionUser(SessionDataEntity sessionDataEntity, Maybe maybe) throws Exception {
        // An empty Maybe skips the comparison. A present value is cast to UserEntity, so any other
        // type throws ClassCastException.
        if (maybe.isPresent()) {
            UserEntity storedUser = (UserEntity) maybe.get();
            if (!sessionDataEntity.getUserEntity().getId().equals(storedUser.getId())) {
                OfflineModeWorker.cancelSync(contextProvider.getContext());
            }
        }
        OfflineModeWorker.enqueue(contextProvider.getContext());
        return maybe;
    }

    private void saveSessionData(SessionDataEntity sessionDataEntity) throws Exception {
        userStorage.setUser(sessionDataEntity.getUserEntity());
        // The user id, not a typed username, is stored as the login in UserSession.
        userStorage.setLogin(sessionDataEntity.getUserEntity().getId());

        preferences.setSessionTime(sessionDataEntity.getSessionTime());

        crashReporter.removeSession(sessionDataEntity.getUserEntity().getClientId());
    }

    public Single<String> getSessionToken() {
        // The token is stored before it is emitted. On error nothing is stored; the error is
        // reported under the tag "LoginP24" and then passed on unchanged.
        return authApi.getSessionToken().map(this::storeToken).onErrorResumeNext(this::handleLoginError);
    }

    private SingleSource handleLoginError(Throwable throwable) throws Exception {
        crashReporter.reportError(throwable, "LoginP24");
        return Single.error(throwable);
    }

    private String storeToken(String token) throws Exception {
        sessionToken = token;
        return token;
    }

    public Single<Map<CurrencyEntity, CurrencyRatesEntity>> getCurrencyRates() {
        return authApi.getCurrencyRates();
    }

    public Single<SessionDataEntity> observeSessionData() {
        return authApi.getSessionData();
    }

    public Observable<SettingsStubEntity> getSettings() {
        return authApi.getSettings().toObservable();
    }

    public boolean isLoggedIn() {
        // Depends on nothing but this field, so it is true only between a successful
        // getSessionToken and the next clearSession.
        return sessionToken != null;
    }
}
