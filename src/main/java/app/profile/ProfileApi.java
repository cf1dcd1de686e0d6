/*
 * Declares the profile service endpoints for Retrofit, each returning an RxJava Single that emits
 * one response or an error. Every endpoint sends the headers Domain-Name: profile_base_url and
 * Cache-Control: no-cache; the latter asks caches not to answer from a stored copy without
 * checking the server. Account add, delete and unblock each have a confirmation flow with init,
 * state, channel submit, OTP submit and cancel endpoints. In each flow, init returns a
 * ConfirmInitResponse and the later calls carry the ref in their body map. Most bodies are string
 * maps whose keys the caller builds.
 */
package app.profile;

import java.util.Map;

import retrofit2.Response;

import ua.renlalix.cb.data.network.response.ConfirmInitResponse;
import ua.renlalix.cb.data.network.response.ConfirmStateResponse;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.data.network.response.ProfileAccountAddCheckResponse;
import ua.renlalix.cb.data.network.response.ProfileAccountsResponse;
import ua.renlalix.cb.data.network.response.ProfileContactsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ProfileApi {
    /**
     * Form-encoded, unlike the rest, it sends p24auth_data and systemId as fields. Returning
     * Response<Void> means the Single emits the HTTP response even for an error status, with the
     * body discarded, so callers read the status themselves.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/auth")
    Single<Response<Void>> authProfile(@Field("p24auth_data") String auth, @Field("systemId") String systemId);

    /**
     * GET with no parameters. The leading slash in each path makes it absolute from the base URL's
     * host, so any path part of the base URL is dropped.
     */
    @GET("/api/profile/contacts/get")
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    Single<ProfileContactsResponse> getContacts();

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/delete/confirm/channel/submit")
    Single<Message> deleteAccountChannelSubmit(@Body Map<String, String> data);

    /**
     * Checks a login before it is added; the answer is a ProfileAccountAddCheckResponse, not a
     * Message.
     */
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/add/check")
    Single<ProfileAccountAddCheckResponse> addAccountCheck(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/delete/confirm/otp/submit")
    Single<Message> deleteAccountOtpSubmit(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/add/confirm/cancel")
    Single<Message> addAccountCancelConfirm(@Body Map<String, String> data);

    /**
     * The state endpoints return a ConfirmStateResponse rather than a Message.
     */
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/unblock/confirm/state")
    Single<ConfirmStateResponse> unblockAccountConfirmState(@Body Map<String, String> data);

    @GET("/api/profile/accounts/get")
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    Single<ProfileAccountsResponse> getAccounts();

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/unblock/confirm/cancel")
    Single<Message> unblockAccountCancelConfirm(@Body Map<String, String> data);

    /**
     * Starts the unblock flow; the ref in its ConfirmInitResponse is what the unblock state,
     * channel, OTP and cancel calls send.
     */
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/unblock/confirm/init")
    Single<ConfirmInitResponse> unblockAccountConfirmInit(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/delete/confirm/state")
    Single<ConfirmStateResponse> deleteAccountConfirmState(@Body Map<String, String> data);

    /**
     * The body holds login, token and uid, built by ProfileRepository.logout.
     */
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/mob/logout")
    Single<Message> logoutMobile(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/add/confirm/state")
    Single<ConfirmStateResponse> addAccountConfirmState(@Body Map<String, String> req);

    /**
     * The only body typed Map<String, Object>, because it carries a list of push types besides
     * strings.
     */
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/push_token/add")
    Single<Message> addPushToken(@Body Map<String, Object> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/unblock/confirm/otp/submit")
    Single<Message> unblockAccountOtpSubmit(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/delete/confirm/cancel")
    Single<Message> deleteAccountCancelConfirm(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/add/confirm/init")
    Single<ConfirmInitResponse> addAccountConfirmInit(@Body Map<String, String> data);

    /**
     * The body holds the account id, login, old password and the new password twice.
     */
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/password/change")
    Single<Message> changePassword(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/delete/confirm/init")
    Single<ConfirmInitResponse> deleteAccountConfirmInit(@Body Map<String, String> data);

    /**
     * Adds an account in one call, with no confirmation flow around it, unlike add/confirm/init.
     */
    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/add")
    Single<Message> addAccount(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/add/confirm/channel/submit")
    Single<Message> addAccountChannelSubmit(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/unblock/confirm/channel/submit")
    Single<Message> unblockAccountChannelSubmit(@Body Map<String, String> data);

    @Headers({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @POST("/api/profile/account/add/confirm/otp/submit")
    Single<Message> addAccountOtpSubmit(@Body Map<String, String> data);
}
