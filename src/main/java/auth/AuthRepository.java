/*
 * Each method calls one AuthService endpoint, passes the Single through handle so the coded error
 * handler sees the raw service error, and then maps the reply into a core entity. The Boolean
 * methods report only the Message success flag. The mappers are injected and shared, and the class
 * itself keeps no state between calls.
 */
package auth;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import rest.errors.CodedErrorHandler;
import ua.renlalix.cb.core.entity.AuthConfirmEntity;
import ua.renlalix.cb.core.entity.AuthLoginEntity;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.CurrencyRatesEntity;
import ua.renlalix.cb.core.entity.SessionDataEntity;
import ua.renlalix.cb.core.entity.SettingsStubEntity;
import ua.renlalix.cb.data.network.mappers.AuthConfirmMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmChannelMapper;
import ua.renlalix.cb.data.network.mappers.CurrencyRatesMapper;
import ua.renlalix.cb.data.network.mappers.SettingsStubMapper;
import ua.renlalix.cb.data.network.mappers.UserMapper;
import ua.renlalix.cb.data.network.response.AuthResponse;
import ua.renlalix.cb.utils.rest.models.Message;

/**
 * AuthApi over the sign-in endpoints (AuthService). Errors go through the coded error handler
 * (the sign-in texts, and the blocked-account and expired-password codes as their own exceptions)
 * without a session refresh, since there is no session to refresh while signing in.
 */
public class AuthRepository implements AuthApi {

    private final AuthService api;
    private final CodedErrorHandler errorHandler;
    private final AuthConfirmMapper confirmMapper;
    private final ConfirmChannelMapper channelMapper;
    private final UserMapper userMapper;
    private final CurrencyRatesMapper ratesMapper;
    private final SettingsStubMapper settingsMapper;

    public AuthRepository(AuthService api, CodedErrorHandler errorHandler, AuthConfirmMapper confirmMapper,
                          ConfirmChannelMapper channelMapper, UserMapper userMapper, CurrencyRatesMapper ratesMapper,
                          SettingsStubMapper settingsMapper) {
        this.api = api;
        this.errorHandler = errorHandler;
        this.confirmMapper = confirmMapper;
        this.channelMapper = channelMapper;
        this.userMapper = userMapper;
        this.ratesMapper = ratesMapper;
        this.settingsMapper = settingsMapper;
    }

    /**
     * A null phone list stays null rather than becoming empty, so callers can tell a reply without
     * phones from one with an empty list.
     */
    private static AuthLoginEntity toLoginEntity(AuthResponse response) {
        List<AuthLoginEntity.Phone> phones = null;
        if (response.getPhones() != null) {
            phones = new ArrayList<>();
            for (AuthResponse.Phone phone : response.getPhones()) {
                phones.add(new AuthLoginEntity.Phone(phone.isMain(), phone.getName(), phone.getNum()));
            }
        }
        return new AuthLoginEntity(response.isState(), response.getUser(), phones);
    }

    /**
     * handle wraps only the raw request: the map steps chained after it run downstream, so an
     * exception thrown by a mapper does not pass through the error transformer.
     */
    private <T> Single<T> handle(Single<T> request) {
        return request.compose(errorHandler.errorTransformer(false));
    }

    @Override
    public Single<AuthLoginEntity> login(String login, String password, boolean isTouch) {
        // login and loginByToken share toLoginEntity, because both endpoints answer with
        // AuthResponse.
        return handle(api.login(login, password, isTouch)).map(AuthRepository::toLoginEntity);
    }

    @Override
    public Single<AuthLoginEntity> loginByToken(String token) {
        return handle(api.loginByToken(token)).map(AuthRepository::toLoginEntity);
    }

    @Override
    public Single<Boolean> closeSession() {
        // A reply that arrives with its success flag false gives false here; only failures the
        // error handler turns into errors reach onError.
        return handle(api.closeSession()).map(Message::isSuccess);
    }

    @Override
    public Single<Boolean> checkLogin(String login) {
        return handle(api.checkLogin(login)).map(Message::isSuccess);
    }

    @Override
    public Single<AuthConfirmEntity> getAuthConfirm(boolean isTts) {
        return handle(api.getAuthConfirm(isTts)).map(confirmMapper::map);
    }

    @Override
    public Single<Boolean> selectPhone(AuthLoginEntity.Phone phone) {
        // Sends phone.getNum() as an int form field; the phone must not be null.
        return handle(api.selectPhone(phone.getNum())).map(Message::isSuccess);
    }

    @Override
    public Single<Boolean> setConfirmChannel(ConfirmChannel channel) {
        // reverseMap turns the channel into the string the channel form field expects.
        return handle(api.setConfirmChannel(channelMapper.reverseMap(channel))).map(Message::isSuccess);
    }

    @Override
    public Single<Boolean> isUserRegistered() {
        return handle(api.isUserRegistered()).map(Message::isSuccess);
    }

    @Override
    public Single<Boolean> hasActiveSession() {
        return handle(api.hasActiveSession()).map(Message::isSuccess);
    }

    @Override
    public Single<SessionDataEntity> getSessionData() {
        // The user goes through UserMapper, while the session time is passed on as the server sent
        // it.
        return handle(api.getSessionData())
                .map(it -> new SessionDataEntity(userMapper.map(it.getUser()), it.getSessionTime()));
    }

    @Override
    public Single<String> getSessionToken() {
        return handle(api.getSessionToken()).map(it -> it.getSid());
    }

    @Override
    public Single<Map<CurrencyEntity, CurrencyRatesEntity>> getCurrencyRates() {
        return handle(api.getCurrencyRates()).map(ratesMapper::map);
    }

    @Override
    public Single<SettingsStubEntity> getSettings() {
        return handle(api.getSettings()).map(settingsMapper::map);
    }

    @Override
    public Single<JsonObject> getSettingsJson() {
        // No mapper: callers get the settings reply as raw JSON.
        return handle(api.getSettingsJson());
    }
}
