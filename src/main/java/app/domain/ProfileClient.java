/*
 * Calls come as RxJava Singles, each giving one value or an error. Adding, deleting and unblocking
 * an account are each split into an init call that answers with a String and follow-up calls for
 * channels, one-time passwords, confirm state and cancelling, each keyed by a confirmRef String.
 */
package app.domain;

import java.util.List;

import io.reactivex.Single;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.core.entity.LoginAddCheckEntity;
import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.core.entity.ProfileContactEntity;
import ua.renlalix.cb.core.entity.PushToken;
import ua.renlalix.cb.core.entity.PushType;

/**
 * The user's profile on the bank's server: the login accounts of the device, their channels and
 * one-time passwords, contacts and the push token. Implemented by app/profile/ProfileRepository.
 */
public interface ProfileClient {

    Single<Boolean> unblockChannel(String confirmRef, ConfirmChannel channel);

    Single<List<ProfileContactEntity>> getContacts();

    Single<Boolean> logout(String login, String token, String uid);

    Single<Boolean> addAccount(String login, String password);

    /**
     * Deleting and unblocking name the account by its int id, while adding names it by login.
     */
    Single<String> initDeleteAccount(int accountId);

    Single<Boolean> deleteChannel(String confirmRef, ConfirmChannel channel);

    Single<Boolean> cancelUnblock(String confirmRef);

    Single<List<ProfileAccountEntity>> getAccounts();

    Single<Boolean> changePassword(int accountId, String login, String oldPassword, String newPassword);

    Single<Boolean> deleteOtp(String confirmRef, String otp);

    /**
     * Unlike addAccount, this takes an allowDelete flag as well and answers with a String instead
     * of a Boolean.
     */
    Single<String> initAddAccount(String login, String password, boolean allowDelete);

    Single<String> initUnblockAccount(int accountId, String login, String newPassword);

    Single<Boolean> cancelDelete(String confirmRef);

    Single<ConfirmEntity> getAddConfirmState(String confirmRef);

    Single<Boolean> addOtp(String confirmRef, String otp);

    Single<LoginAddCheckEntity> checkAddAccount(String login);

    Single<Boolean> addChannel(String confirmRef, ConfirmChannel channel);

    Single<ConfirmEntity> getUnblockConfirmState(String confirmRef);

    Single<Boolean> unblockOtp(String confirmRef, String otp);

    Single<Boolean> addPushToken(PushToken token, List<PushType> pushTypes);

    Single<ConfirmEntity> getDeleteConfirmState(String confirmRef);

    Single<Boolean> cancelAddConfirm(String confirmRef);

    /**
     * Registers the device's biometric (touch) login as a mobile login account of the profile.
     */
    default Single<Boolean> loginByTouch(String login, String password) {
        // Passes login and password unchanged to addAccount, so an implementation that overrides
        // addAccount changes this as well unless it also overrides loginByTouch.
        return addAccount(login, password);
    }
}
