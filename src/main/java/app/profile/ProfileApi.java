package app.profile;

import java.util.Map;

import retrofit2.Response;

import ua.renlalix.cb.data.network.response.ConfirmInitResponse;
import ua.renlalix.cb.data.network.response.ConfirmStateResponse;
import ua.renlalix.cb.data.network.response.MessageResponse;
import ua.renlalix.cb.data.network.response.ProfileAccountAddCheckResponse;
import ua.renlalix.cb.data.network.response.ProfileAccountsResponse;
import ua.renlalix.cb.data.network.response.ProfileContactsResponse;

import ub.p_2;

import ze.a_2;
import ze.c_2;
import ze.e_2;
import ze.f_2;
import ze.k_2;
import ze.o_2;

/**
 * Retrofit-style profile endpoints. Every call sends "Domain-Name: profile_base_url" to pick the
 * base host, and "Cache-Control: no-cache" so results are never served from cache. Keep both
 * headers on any endpoint added here.
 */
public interface ProfileApi {
    /**
     * Only this endpoint is form-encoded with fields, sending the auth data and system id. It
     * returns an empty body, so only the response status matters.
     */
    @e_2
    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/auth")
    p_2<Response<Void>> authProfile(@c_2("p24auth_data") String auth, @c_2("systemId") String systemId);

    /**
     * Plain GET with no body. The contacts come back raw and are turned into entities in the
     * repository.
     */
    @f_2("/api/profile/contacts/get")
    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    p_2<ProfileContactsResponse> getContacts();

    /**
     * The delete, add and unblock flows each follow the same sequence: init returns a confirm_ref,
     * then channel submit, OTP submit, state polling and cancel, all keyed by that ref.
     */
    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/delete/confirm/channel/submit")
    p_2<MessageResponse> deleteAccountChannelSubmit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/add/check")
    p_2<ProfileAccountAddCheckResponse> addAccountCheck(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/delete/confirm/otp/submit")
    p_2<MessageResponse> deleteAccountOtpSubmit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/add/confirm/cancel")
    p_2<MessageResponse> addAccountCancelConfirm(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/unblock/confirm/state")
    p_2<ConfirmStateResponse> unblockAccountConfirmState(@a_2 Map<String, String> data);

    @f_2("/api/profile/accounts/get")
    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    p_2<ProfileAccountsResponse> getAccounts();

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/unblock/confirm/cancel")
    p_2<MessageResponse> unblockAccountCancelConfirm(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/unblock/confirm/init")
    p_2<ConfirmInitResponse> unblockAccountConfirmInit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/delete/confirm/state")
    p_2<ConfirmStateResponse> deleteAccountConfirmState(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/mob/logout")
    p_2<MessageResponse> logoutMobile(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/add/confirm/state")
    p_2<ConfirmStateResponse> addAccountConfirmState(@a_2 Map<String, String> req);

    /**
     * This map's values are Object, not String, because the push type list goes in alongside the
     * strings.
     */
    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/push_token/add")
    p_2<MessageResponse> addPushToken(@a_2 Map<String, Object> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/unblock/confirm/otp/submit")
    p_2<MessageResponse> unblockAccountOtpSubmit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/delete/confirm/cancel")
    p_2<MessageResponse> deleteAccountCancelConfirm(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/add/confirm/init")
    p_2<ConfirmInitResponse> addAccountConfirmInit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/password/change")
    p_2<MessageResponse> changePassword(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/delete/confirm/init")
    p_2<ConfirmInitResponse> deleteAccountConfirmInit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/add")
    p_2<MessageResponse> addAccount(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/add/confirm/channel/submit")
    p_2<MessageResponse> addAccountChannelSubmit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/unblock/confirm/channel/submit")
    p_2<MessageResponse> unblockAccountChannelSubmit(@a_2 Map<String, String> data);

    @k_2({"Domain-Name: profile_base_url", "Cache-Control: no-cache"})
    @o_2("/api/profile/account/add/confirm/otp/submit")
    p_2<MessageResponse> addAccountOtpSubmit(@a_2 Map<String, String> data);
}
