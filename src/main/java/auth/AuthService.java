/*
 * Retrofit declarations for the sign-in, session, currency-rate and settings calls. Each method
 * returns a Single that emits the parsed reply or an error. The Domain-Name header picks the base
 * URL key for a call, and Cache-Control no-cache asks HTTP caches not to answer from a stored
 * response.
 */
package auth;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import ua.renlalix.cb.data.network.response.AuthResponse;
import ua.renlalix.cb.data.network.response.AuthTokenResponse;
import ua.renlalix.cb.data.network.response.ConfirmAuthStateResponse;
import ua.renlalix.cb.data.network.response.CurrencyRatesResponse;
import ua.renlalix.cb.data.network.response.SessionDataResponse;
import ua.renlalix.cb.data.network.response.SettingsResponse;
import ua.renlalix.cb.utils.rest.models.Message;

/**
 * Retrofit endpoints behind AuthRepository. Sign-in calls go to auth_base_url; the currency rates
 * path is the one GetCurrencyRateWorker reads, the settings path the one PaymentsApi reads.
 */
public interface AuthService {

    /**
     * FormUrlEncoded sends the fields as a form body; Retrofit writes the boolean is_touch as
     * "true" or "false".
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @POST("/api/auth/login")
    Single<AuthResponse> login(@Field("login") String login, @Field("password") String password,
                               @Field("is_touch") boolean isTouch);

    @FormUrlEncoded
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @POST("/api/auth/login/token")
    Single<AuthResponse> loginByToken(@Field("token") String token);

    /**
     * A POST with no body fields, so it has no FormUrlEncoded annotation.
     */
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @POST("/api/auth/logout")
    Single<Message> closeSession();

    /** Sends the one-time code (or polls with an empty one) and tells whether sign-in is confirmed. */
    @FormUrlEncoded
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @POST("/api/auth/check")
    Single<Message> checkLogin(@Field("otp") String otp);

    /**
     * A GET, so tts travels in the query string rather than a form body.
     */
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @GET("/api/auth/confirm/state")
    Single<ConfirmAuthStateResponse> getAuthConfirm(@Query("tts") boolean isTts);

    /**
     * The phone is sent as its number only.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @POST("/api/auth/phone")
    Single<Message> selectPhone(@Field("phone") int phoneNum);

    /**
     * Takes the string form produced by ConfirmChannelMapper.reverseMap.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @POST("/api/auth/channel")
    Single<Message> setConfirmChannel(@Field("channel") String channel);

    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @GET("/api/auth/registered")
    Single<Message> isUserRegistered();

    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @GET("/api/auth/session/active")
    Single<Message> hasActiveSession();

    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @GET("/api/auth/session")
    Single<SessionDataResponse> getSessionData();

    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @GET("/api/auth/token")
    Single<AuthTokenResponse> getSessionToken();

    /**
     * Routed by the auth_base_url key even though its path starts with /v3.
     */
    @Headers({"Domain-Name: auth_base_url", "Cache-Control: no-cache"})
    @GET("/v3/api/1/info/currency/get")
    Single<CurrencyRatesResponse> getCurrencyRates();

    /**
     * Same path as getSettingsJson; only the type Gson parses the reply into differs.
     */
    @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
    @GET("/api/settings")
    Single<SettingsResponse> getSettings();

    @Headers({"Domain-Name: v3_base_url", "Cache-Control: no-cache"})
    @GET("/api/settings")
    Single<JsonObject> getSettingsJson();
}
