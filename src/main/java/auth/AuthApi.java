/*
 * Contract for sign-in, confirmation-channel and session calls, plus currency rates and start
 * settings. Each call returns a Single that yields one value or one error. AuthRepository
 * implements it over AuthService and maps the server replies into core entities.
 */
package auth;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.AuthConfirmEntity;
import ua.renlalix.cb.core.entity.AuthLoginEntity;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.core.entity.SessionDataEntity;
import ua.renlalix.cb.core.entity.SettingsStubEntity;

/**
 * Sign-in API of the bank's server: login, confirmation channel, session and start settings.
 */
public interface AuthApi {

    /**
     * isTouch is sent to the server as the is_touch form field; the result carries the state, the
     * user and the phones offered for confirmation.
     */
    Single<AuthLoginEntity> login(String login, String password, boolean isTouch);

    Single<AuthLoginEntity> loginByToken(String token);

    Single<Boolean> closeSession();

    /**
     * The implementation sends this string as the otp form field, not as a login.
     */
    Single<Boolean> checkLogin(String login);

    /**
     * isTts is sent as the tts query parameter of the confirmation state request.
     */
    Single<AuthConfirmEntity> getAuthConfirm(boolean isTts);

    /**
     * Only the phone's number reaches the server.
     */
    Single<Boolean> selectPhone(AuthLoginEntity.Phone phone);

    Single<Boolean> setConfirmChannel(ConfirmChannel channel);

    Single<Boolean> isUserRegistered();

    Single<Boolean> hasActiveSession();

    Single<SessionDataEntity> getSessionData();

    /**
     * Resolves to the sid of the token reply.
     */
    Single<String> getSessionToken();

    Single<Map<CurrencyEntity, CurrencyRatesEntity>> getCurrencyRates();

    Single<SettingsStubEntity> getSettings();

    /**
     * Same endpoint as getSettings, returned as raw JSON without mapping.
     */
    Single<JsonObject> getSettingsJson();
}
