/*
 * Validates a login and password typed for a new account, then asks ProfileClient whether that
 * login may be added. addAccount runs both empty checks, then the two minimum-length checks, and
 * only then the network check on an io thread with the result handled on the main thread. The view
 * gets the outcome through one-shot events: inline field errors, an add-account dialog, or a
 * restore dialog carrying the delete date. Short or failed cases go to the router as messages or
 * warnings, and progress is true while the check runs.
 */
package ua.renlalix.cb.ui.profile_account_new;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.navigation2.ProfileAccountRouter;

import io.reactivex.schedulers.Schedulers;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.AppViewModel;

import app.livedata.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.domain.ProfileClient;

public class ProfileAccountNewViewModel extends AppViewModel {

    /**
     * Minimum lengths, checked only after both fields are non-empty; a value of exactly 8
     * characters passes.
     */
    private static final int LOGIN_MIN_LENGTH = 8;
    private static final int PASSWORD_MIN_LENGTH = 8;
    private final ProfileClient profileClient;
    private final ProfileAccountRouter router;
    private final Context context;
    private final MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * One-shot events, so an error text or dialog request is delivered once and not replayed when
     * the view re-subscribes.
     */
    private final SingleLiveEvent<String> showLoginErrorTextLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> showPasswordErrorTextLiveEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Void> showDialogAddAccountLiveEvent = new SingleLiveEvent<>();
    /**
     * Carries the login's delete date to the restore dialog; it only fires when that date is
     * non-zero.
     */
    private final SingleLiveEvent<Long> showDialogRestoreAccountLiveEvent = new SingleLiveEvent<>();


    /**
     * Held for the view to read back; addAccount does not use it.
     */
    private String phoneNumber;

    public ProfileAccountNewViewModel(final ProfileClient profileClient, final ProfileAccountRouter router, final Context context) {
        this.profileClient = profileClient;
        this.router = router;
        this.context = context;
    }

    /**
     * Returns false on null or empty input and fires the login error event with the hint text; it
     * sets nothing on success, so an earlier error text is not cleared here.
     */
    private boolean validateLogin(final String login) {
        if (TextUtils.isEmpty(login)) {
            showLoginErrorTextLiveEvent.setValue(context.getString(R.string.login_hint_msg));
            return false;
        } else return true;
    }

    private boolean validatePassword(final String password) {
        if (TextUtils.isEmpty(password)) {
            showPasswordErrorTextLiveEvent.setValue(context.getString(R.string.password_hint_msg));
            return false;
        } else return true;
    }

    /**
     * Both validators run before the combined test, not through a short-circuit, so empty login
     * and empty password raise both field errors at once. Example: login "abc" and password
     * "secret123" pass the empty checks, stop at the login length check and only show the router
     * message.
     */
    public void addAccount(final String login, final String password) {
        final boolean isValidLogin = validateLogin(login);
        final boolean isValidPassword = validatePassword(password);

        if (isValidLogin && isValidPassword) {
            if (login.length() < LOGIN_MIN_LENGTH) {
                router.showMessage(context.getString(R.string.login_min_length, String.valueOf(LOGIN_MIN_LENGTH)));
            } else if (password.length() < PASSWORD_MIN_LENGTH) {
                router.showMessage(context.getString(R.string.password_min_length, String.valueOf(PASSWORD_MIN_LENGTH)));
            } else {
                // The subscription is tied to the view model's lifetime through untilCleared;
                // progress uses postValue because doOnSubscribe runs on the subscribing thread.
                untilCleared(profileClient.checkAddAccount(login)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> progress.postValue(true))
                        .doFinally(() -> progress.postValue(false))
                        .subscribe(loginCheckEntity -> {
                            // Outcomes are checked in order: allowed opens the add dialog,
                            // otherwise a non-zero delete date offers a restore, otherwise a fixed
                            // warning is shown.
                            if (loginCheckEntity.isAllowable()) {
                                showDialogAddAccountLiveEvent.setValue(null);
                            } else if (loginCheckEntity.getDeleteDate() != 0) {
                                showDialogRestoreAccountLiveEvent.setValue(loginCheckEntity.getDeleteDate());
                            } else
                                router.showWarning(context.getString(R.string.err_msg_CPMA0205error));
                        }, (Throwable e) -> {
                            // Any failure of the check, network or server, is shown as its raw
                            // message.
                            router.showMessage(e.getMessage());
                        }));
            }
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public LiveData<Boolean> getProgress() {
        return progress;
    }

    public LiveData<Void> getShowDialogAddAccountLiveData() {
        return showDialogAddAccountLiveEvent;
    }

    public LiveData<Long> getShowDialogRestoreAccountLiveData() {
        return showDialogRestoreAccountLiveEvent;
    }

    public LiveData<String> getShowLoginErrorTextLiveEvent() {
        return showLoginErrorTextLiveEvent;
    }

    public LiveData<String> getShowPasswordErrorTextLiveEvent() {
        return showPasswordErrorTextLiveEvent;
    }

    /**
     * Navigates back itself and returns false, so the caller's default back handling is not meant
     * to run as well.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
