/*
 * Drives the screen for one profile account: changing its password and starting an unblock.
 * setAccount must be called before either action, because both read the account without a null
 * check. Input problems reach the view as error-text events or router messages. Progress is
 * exposed as LiveData while a password change request runs, and success is signalled through
 * events that carry no value.
 */
package ua.renlalix.cb.ui.profile_account;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.navigation2.ProfileAccountRouter;
import app.domain.ProfileClient;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ProfileAccountEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;

public class ProfileAccountViewModel extends AppViewModel {

    /**
     * Used by both flows and inserted into the password_min_length message.
     */
    private static final int PASSWORD_MIN_LENGTH = 8;
    private final ProfileClient profileClient;
    private final ProfileAccountRouter router;
    private final Context context;
    /**
     * Only stored and returned for the view; no other method here reads it.
     */
    private String phoneNumber;
    private ProfileAccountEntity account;
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * Carries the password_hint_msg text when the old password is empty.
     */
    private final SingleLiveEvent<String> showOldPasswordErrorTextLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> showNewPasswordErrorTextLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> changePasswordCompleteLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> unblockAccountLiveEvent = new SingleLiveEvent<>();

    public ProfileAccountViewModel(
            ProfileClient profileClient,
            ProfileAccountRouter router,
            Context context
    ) {
        this.profileClient = profileClient;
        this.router = router;
        this.context = context;
    }

    /**
     * Checks only that the password is not empty; on failure it pushes the hint text to the
     * new-password error event. The callers check the length.
     */
    private boolean validateNewPassword(final String newPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            showNewPasswordErrorTextLiveEvent.setValue(context.getString(R.string.password_hint_msg));
            return false;
        }
        return true;
    }

    private boolean validateOldPassword(final String oldPassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            showOldPasswordErrorTextLiveEvent.setValue(context.getString(R.string.password_hint_msg));
            return false;
        }
        return true;
    }

    /**
     * Both validations run before the combined check, so empty old and new fields each get their
     * error at the same time. The remaining checks run in order: same password first, then length.
     * For example, an old password of "secret123" and a new one of "abc" pass validation and
     * differ, but 3 is below 8, so only the minimum-length message is shown and no request is
     * sent.
     */
    public void accountChangePassword(final String oldPassword, final String newPassword) {
        final boolean isValidOldPassword = validateOldPassword(oldPassword);
        final boolean isValidNewPassword = validateNewPassword(newPassword);
        if (isValidOldPassword && isValidNewPassword) {
            if (oldPassword.equals(newPassword)) {
                router.showMessage(context.getString(R.string.old_and_new_password_are_the_same));
                return;
            }
            if (newPassword.length() < PASSWORD_MIN_LENGTH) {
                router.showMessage(context.getString(R.string.password_min_length, String.valueOf(PASSWORD_MIN_LENGTH)));
                return;
            }
            // Progress is true from subscription until the request succeeds, fails or is disposed;
            // a failure shows the throwable's message through the router.
            untilCleared(
                    profileClient
                            .changePassword(account.getId(), account.getLogin(), oldPassword, newPassword)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(a -> progress.postValue(true))
                            .doFinally(() -> progress.postValue(false))
                            .subscribe(b -> changePasswordCompleteLiveEvent.setValue(null), t -> router.showMessage(t.getMessage()))
            );
        }
    }

    /**
     * Sends no request itself and only signals the view. An account already in
     * UNLOCKING_NOT_SUBMIT passes straight through with no password check; any other state needs a
     * non-empty new password of at least eight characters.
     */
    public void accountUnblock(final String newPassword) {
        if (account.getState() == ProfileAccountEntity.AccountState.UNLOCKING_NOT_SUBMIT) {
            unblockAccountLiveEvent.setValue(null);
        } else if (validateNewPassword(newPassword)) {
            if (newPassword.length() < PASSWORD_MIN_LENGTH) {
                router.showMessage(context.getString(R.string.password_min_length, String.valueOf(PASSWORD_MIN_LENGTH)));
                return;
            }
            unblockAccountLiveEvent.setValue(null);
        }
    }

    public ProfileAccountEntity getAccount() {
        return account;
    }

    public LiveData<Void> getChangePasswordCompleteLiveEvent() {
        return changePasswordCompleteLiveEvent;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<String> getShowNewPasswordErrorTextLiveEvent() {
        return showNewPasswordErrorTextLiveEvent;
    }

    public LiveData<String> getShowOldPasswordErrorTextLiveEvent() {
        return showOldPasswordErrorTextLiveEvent;
    }

    public LiveData<Void> getUnblockAccountLiveData() {
        return unblockAccountLiveEvent;
    }

    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    /**
     * Must be called before accountChangePassword or accountUnblock.
     */
    public void setAccount(ProfileAccountEntity account) {
        this.account = account;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
