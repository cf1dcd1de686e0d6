/*
 * Implements ProfileClient by turning each call into a ProfileApi request. Each call builds a body
 * map where one is needed, passes the request Single through cpmAuth.wrap, maps the response to a
 * domain value and composes an errorHandler transformer. Nothing is stored between calls: the add,
 * delete and unblock confirmation flows are tied together only by the confirm ref string that init
 * returns and that the state, channel, OTP and cancel calls send back as confirm_ref. logout and
 * addPushToken use errorTransformer(false), addAccount uses defaultErrorTransformer, and every
 * other call uses errorTransformer(true).
 */
package app.profile;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.LoginAddCheckEntity;
import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.core.entity.ProfileContactEntity;
import ua.renlalix.cb.core.entity.PushToken;
import ua.renlalix.cb.core.entity.PushType;
import ua.renlalix.cb.data.network.mappers.ActionRow;
import ua.renlalix.cb.data.network.mappers.ConfirmChannelMapper;
import ua.renlalix.cb.data.network.mappers.ConfirmStateMapper;
import ua.renlalix.cb.data.network.response.ConfirmInitResponse;
import ua.renlalix.cb.utils.rest.models.Message;
import ua.renlalix.cb.data.network.response.ProfileAccountAddCheckResponse;
import ua.renlalix.cb.data.network.response.ProfileAccountsResponse;
import ua.renlalix.cb.data.network.response.ProfileContactsResponse;

import io.reactivex.Single;

import app.auth.CpmAuth;

import rest.errors.LocalizedErrorHandler;

import app.domain.ProfileClient;

public class ProfileRepository implements ProfileClient {

    /**
     * Every request Single goes through cpmAuth.wrap before its response is mapped.
     */
    private final CpmAuth cpmAuth;
    private final ProfileApi profileApi;
    private final LocalizedErrorHandler errorHandler;
    /**
     * Maps the add, delete and unblock state responses to ConfirmEntity.
     */
    private final ConfirmStateMapper confirmMapper;
    /**
     * Maps the account list in getAccounts.
     */
    private final ActionRow accountMapper;
    /**
     * Turns a ConfirmChannel into the string sent as channel in the three channel-submit calls.
     */
    private final ConfirmChannelMapper channelMapper;

    public ProfileRepository(CpmAuth cpmAuth,
                             ProfileApi profileApi,
                             LocalizedErrorHandler errorHandler,
                             ConfirmStateMapper confirmMapper,
                             ActionRow accountMapper,
                             ConfirmChannelMapper channelMapper
    ) {
        this.cpmAuth = cpmAuth;
        this.profileApi = profileApi;
        this.errorHandler = errorHandler;
        this.confirmMapper = confirmMapper;
        this.accountMapper = accountMapper;
        this.channelMapper = channelMapper;
    }

    /**
     * Copies isAllowable and getDeleteDate into a LoginAddCheckEntity; it declares throws
     * Exception so it fits an RxJava map function.
     */
    private static LoginAddCheckEntity toLoginAddCheck(ProfileAccountAddCheckResponse it) throws Exception {
        return new LoginAddCheckEntity(it.isAllowable(), it.getDeleteDate());
    }

    /**
     * This and the eight methods below map any Message to true without reading it. The logout,
     * addAccount, changePassword and addPushToken calls use Message::isSuccess instead.
     */
    private static Boolean addConfirmCancelled(Message it) throws Exception {
        return true;
    }

    private static Boolean addChannelConfirmed(Message it) throws Exception {
        return true;
    }

    private static Boolean addOtpConfirmed(Message it) throws Exception {
        return true;
    }

    private static Boolean deleteConfirmCancelled(Message it) throws Exception {
        return true;
    }

    private static Boolean deleteChannelConfirmed(Message it) throws Exception {
        return true;
    }

    private static Boolean deleteOtpConfirmed(Message it) throws Exception {
        return true;
    }

    private static Boolean unblockConfirmCancelled(Message it) throws Exception {
        return true;
    }

    private static Boolean unblockChannelConfirmed(Message it) throws Exception {
        return true;
    }

    private static Boolean unblockOtpConfirmed(Message it) throws Exception {
        return true;
    }

    /**
     * An instance method, unlike the other mappers, because it needs accountMapper; it maps the
     * response's getAccounts() through mapList.
     */
    private List<ProfileAccountEntity> mapAccounts(ProfileAccountsResponse it) throws Exception {
        return accountMapper.mapList(it.getAccounts());
    }

    /**
     * Builds one ProfileContactEntity per contact, in response order. An empty contact list gives
     * an empty list, and a null one throws NullPointerException in the loop.
     */
    private static List<ProfileContactEntity> mapContacts(ProfileContactsResponse it) throws Exception {
        List result = new ArrayList();
        for (ProfileContactsResponse.Contact contact : it.getContacts()) {
            // Contact type code "3" is a phone, "9" an e-mail; others stay without a type
            ProfileContactEntity.Type type = null;
            // TextUtils.equals accepts null on either side, so a contact with a null type gets a
            // null Type instead of throwing.
            if (TextUtils.equals(contact.getType(), "3")) {
                type = ProfileContactEntity.Type.PHONE;
            } else if (TextUtils.equals(contact.getType(), "9")) {
                type = ProfileContactEntity.Type.EMAIL;
            }
            // Contacts with an unknown or null type are still added, with a null Type and their
            // value as given.
            result.add(new ProfileContactEntity(type, contact.getValue()));
        }

        return result;
    }

    @Override
    public Single<Boolean> unblockChannel(String confirmRef, ConfirmChannel channel) {
        // reverseMap runs when the method is called, so anything it throws leaves this method
        // directly rather than through the Single.
        String channelStr = channelMapper.reverseMap(channel);
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        data.put("channel", channelStr);
        return cpmAuth.wrap(profileApi.unblockAccountChannelSubmit(data))
                .map(it -> unblockChannelConfirmed(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Sends no body; the response goes through mapContacts.
     */
    @Override
    public Single<List<ProfileContactEntity>> getContacts() {
        return cpmAuth.wrap(profileApi.getContacts())
                .map(it -> mapContacts(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Sends body keys login, token and uid; the result is the server's isSuccess flag.
     */
    @Override
    public Single<Boolean> logout(String login, String token, String uid) {
        Map<String, String> data = new HashMap<>();
        data.put("login", login);
        data.put("token", token);
        data.put("uid", uid);
        return cpmAuth.wrap(profileApi.logoutMobile(data))
                .map(Message::isSuccess)
                .compose(errorHandler.errorTransformer(false));
    }

    /**
     * The one password fills both pass1 and pass2, and type is always "mob"; only this call
     * composes defaultErrorTransformer.
     */
    @Override
    public Single<Boolean> addAccount(String login, String password) {
        Map<String, String> data = new HashMap<>();
        data.put("login", login);
        data.put("pass1", password);
        data.put("pass2", password);
        data.put("type", "mob");
        return cpmAuth.wrap(profileApi.addAccount(data))
                .map(Message::isSuccess)
                .compose(errorHandler.defaultErrorTransformer());
    }

    /**
     * The int id goes as a decimal string, so 42 becomes "42"; the result is the confirm ref for
     * the later delete calls.
     */
    @Override
    public Single<String> initDeleteAccount(int accountId) {
        Map<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(accountId));
        return cpmAuth.wrap(profileApi.deleteAccountConfirmInit(data))
                .map(ConfirmInitResponse::getConfirmRef)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Same shape as unblockChannel and addChannel, but posts to the delete channel endpoint.
     */
    @Override
    public Single<Boolean> deleteChannel(String confirmRef, ConfirmChannel channel) {
        String channelStr = channelMapper.reverseMap(channel);
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        data.put("channel", channelStr);
        return cpmAuth.wrap(profileApi.deleteAccountChannelSubmit(data))
                .map(it -> deleteChannelConfirmed(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Cancels an unblock flow by its confirm ref and emits true for any Message received.
     */
    @Override
    public Single<Boolean> cancelUnblock(String confirmRef) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        return cpmAuth.wrap(profileApi.unblockAccountCancelConfirm(data))
                .map(it -> unblockConfirmCancelled(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Sends no body; the accounts are mapped through mapAccounts.
     */
    @Override
    public Single<List<ProfileAccountEntity>> getAccounts() {
        return cpmAuth.wrap(profileApi.getAccounts())
                .map(it -> mapAccounts(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * newPassword fills both newPass1 and newPass2, and the id is sent as a decimal string.
     */
    @Override
    public Single<Boolean> changePassword(int accountId, String login, String oldPassword, String newPassword) {
        Map<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(accountId));
        data.put("login", login);
        data.put("oldPass", oldPassword);
        data.put("newPass1", newPassword);
        data.put("newPass2", newPassword);
        return cpmAuth.wrap(profileApi.changePassword(data))
                .map(Message::isSuccess)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * The body is the confirm ref plus the OTP as entered; the result is true whenever a Message
     * arrives.
     */
    @Override
    public Single<Boolean> deleteOtp(String confirmRef, String otp) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        data.put("otp", otp);
        return cpmAuth.wrap(profileApi.deleteAccountOtpSubmit(data))
                .map(it -> deleteOtpConfirmed(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * allowDelete is sent under the key allowToRecreate, as "true" or "false" from String.valueOf.
     */
    @Override
    public Single<String> initAddAccount(String login, String password, boolean allowDelete) {
        Map<String, String> data = new HashMap<>();
        data.put("login", login);
        data.put("pass1", password);
        data.put("pass2", password);
        data.put("allowToRecreate", String.valueOf(allowDelete));
        return cpmAuth.wrap(profileApi.addAccountConfirmInit(data))
                .map(ConfirmInitResponse::getConfirmRef)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * As in changePassword, the new password is sent twice, here with no old password.
     */
    @Override
    public Single<String> initUnblockAccount(int accountId, String login, String newPassword) {
        Map<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(accountId));
        data.put("login", login);
        data.put("newPass1", newPassword);
        data.put("newPass2", newPassword);
        return cpmAuth.wrap(profileApi.unblockAccountConfirmInit(data))
                .map(ConfirmInitResponse::getConfirmRef)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Cancels a delete flow, with the same body as the other cancel calls.
     */
    @Override
    public Single<Boolean> cancelDelete(String confirmRef) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        return cpmAuth.wrap(profileApi.deleteAccountCancelConfirm(data))
                .map(it -> deleteConfirmCancelled(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * The state response is mapped by confirmMapper, the same mapper the delete and unblock state
     * calls use.
     */
    @Override
    public Single<ConfirmEntity> getAddConfirmState(String confirmRef) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        return cpmAuth.wrap(profileApi.addAccountConfirmState(data))
                .map(confirmMapper::map)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Sends the code under the key otp next to confirm_ref.
     */
    @Override
    public Single<Boolean> addOtp(String confirmRef, String otp) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        data.put("otp", otp);
        return cpmAuth.wrap(profileApi.addAccountOtpSubmit(data))
                .map(it -> addOtpConfirmed(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Only the login is sent; the response becomes a LoginAddCheckEntity through toLoginAddCheck.
     */
    @Override
    public Single<LoginAddCheckEntity> checkAddAccount(String login) {
        Map<String, String> data = new HashMap<>();
        data.put("login", login);
        return cpmAuth.wrap(profileApi.addAccountCheck(data))
                .map(it -> toLoginAddCheck(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * The output of channelMapper.reverseMap goes under the channel key, with confirm_ref beside
     * it.
     */
    @Override
    public Single<Boolean> addChannel(String confirmRef, ConfirmChannel channel) {
        String channelStr = channelMapper.reverseMap(channel);
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        data.put("channel", channelStr);
        return cpmAuth.wrap(profileApi.addAccountChannelSubmit(data))
                .map(it -> addChannelConfirmed(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Same body and mapping as getAddConfirmState, but for the unblock flow.
     */
    @Override
    public Single<ConfirmEntity> getUnblockConfirmState(String confirmRef) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        return cpmAuth.wrap(profileApi.unblockAccountConfirmState(data))
                .map(confirmMapper::map)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Same body as addOtp and deleteOtp, but for the unblock flow.
     */
    @Override
    public Single<Boolean> unblockOtp(String confirmRef, String otp) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        data.put("otp", otp);
        return cpmAuth.wrap(profileApi.unblockAccountOtpSubmit(data))
                .map(it -> unblockOtpConfirmed(it))
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * The body map holds Object values because pushTypes goes in as the List itself. system comes
     * from the token's type, and lang is always "en".
     */
    @Override
    public Single<Boolean> addPushToken(PushToken token, List<PushType> pushTypes) {
        Map<String, Object> data = new HashMap<>();
        data.put("token", token.getToken());
        data.put("system", token.getType().getSystem());
        data.put("lang", "en");
        data.put("pushTypes", pushTypes);
        return cpmAuth.wrap(profileApi.addPushToken(data))
                .map(Message::isSuccess)
                .compose(errorHandler.errorTransformer(false));
    }

    /**
     * Same body and mapping as getAddConfirmState, but for the delete flow.
     */
    @Override
    public Single<ConfirmEntity> getDeleteConfirmState(String confirmRef) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        return cpmAuth.wrap(profileApi.deleteAccountConfirmState(data))
                .map(confirmMapper::map)
                .compose(errorHandler.errorTransformer(true));
    }

    /**
     * Cancels an add flow; like the other confirm steps, it emits true for any Message.
     */
    @Override
    public Single<Boolean> cancelAddConfirm(String confirmRef) {
        Map<String, String> data = new HashMap<>();
        data.put("confirm_ref", confirmRef);
        return cpmAuth.wrap(profileApi.addAccountCancelConfirm(data))
                .map(it -> addConfirmCancelled(it))
                .compose(errorHandler.errorTransformer(true));
    }
}
