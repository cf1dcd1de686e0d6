/*
 * View model behind the auth confirmation screen. It fills in the ConfirmViewModel template with
 * requests to the login repository and the auth confirm source. Stage in LiveData moves from
 * PROMPT to TIMER when a change-channel countdown starts and to NEXT_STEP when it completes, and
 * the remaining seconds and the accepted user id are kept for the fragment to save and read.
 * retryWhenHandler waits two seconds before each retry but ends the stream on API errors whose
 * code is in TERMINAL_CHECK_ERRORS. Back press cancels the confirmation and sends the router to
 * login.
 */
package ua.renlalix.cb.ui.auth.confirm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import exceptions.ApiException;

import app.auth2.AuthLoginView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.LoginRepository;

import ua.renlalix.cb.core.entity.AuthConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmResult;
import ua.renlalix.cb.ui.auth.AuthConfirmSource;
import ua.renlalix.cb.ui.confirm.core.ConfirmViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class AuthConfirmViewModel extends ConfirmViewModel<AuthConfirmEntity> {
    /**
     * Starts at PROMPT, so a fresh screen shows the prompt.
     */
    private final MutableLiveData<Stage> stage = new MutableLiveData<>(Stage.PROMPT);

    /**
     * These codes stop retries here and send the fragment back to login in showTerminalError.
     */
    public static final List<String> TERMINAL_CHECK_ERRORS = Arrays.asList("CA001", "CA014", "CA003");

    public static final long REPEAT_DELAY_WHEN_ERROR = 2;
    public static final TimeUnit REPEAT_DELAY_WHEN_ERROR_TIME_UNIT = TimeUnit.SECONDS;

    protected final AuthConfirmSource authConfirmSource;
    protected final LoginRepository authService;
    protected final AuthLoginView router;
    private int timerTimeLeft;
    private String userId;

    public AuthConfirmViewModel(AuthConfirmSource authConfirmSource,
                                LoginRepository authService,
                                AuthLoginView router) {
        this.authConfirmSource = authConfirmSource;
        this.authService = authService;
        this.router = router;
    }

    @Override
    protected Single<Boolean> getCancelSource(String otp) {
        // The otp is not used; the cancel check asks whether a session is active.
        return authService.hasActiveSession();
    }

    @Override
    protected Single<AuthConfirmEntity> getStateSource(String otp) {
        return authConfirmSource.getAuthConfirm();
    }

    @Override
    protected long getRepeatDelayWhenError() {
        return REPEAT_DELAY_WHEN_ERROR;
    }

    @Override
    protected TimeUnit getRepeatDelayWhenErrorTimeUnit() {
        return REPEAT_DELAY_WHEN_ERROR_TIME_UNIT;
    }

    public LiveData<Stage> getStage() {
        return stage;
    }

    @Override
    protected Single<Boolean> getSendOtpSource(String pin, String status) {
        return authService.checkLogin(status);
    }

    @Override
    protected void onConfirmState(AuthConfirmEntity state) {
        // Save the user id if accepted
        if (state.getResult() == ConfirmResult.ACCEPT)
            userId = state.getUser();
        super.onConfirmState(state);
        // Re-post the current stage to notify observers
        stage.setValue(stage.getValue());
    }

    @Override
    protected Single<Boolean> getChangeChannelSource(String otp, ConfirmChannel channel) {
        return authService.setConfirmChannel(channel);
    }

    @Override
    protected Single<String> getInitSource() {
        // The init source emits an empty string without making any request.
        return Single.just("");
    }

    @Override
    protected void onChangeConfirmationTimer(int secondsTimeLeft) {
        // Update the seconds left
        this.timerTimeLeft = secondsTimeLeft;
        super.onChangeConfirmationTimer(secondsTimeLeft);
    }

    @Override
    protected void onChangeConfirmationTimerComplete(boolean alternativeEnabled) {
        // Move to the next step if timer is completed
        stage.postValue(Stage.NEXT_STEP);
    }

    /**
     * Sets the saved stage. For TIMER it waits for the first channel emission at which the confirm
     * entity has options, then restarts the countdown from timerTimeLeft, which the fragment sets
     * before calling this. The subscription lasts until the view model is cleared.
     */
    public void restoreStage(Stage newStage) {
        stage.postValue(newStage);
        if (newStage == Stage.TIMER)
            untilCleared(getChannelOptionalObservable()
                    .filter(channel -> confirmEntity.getOptions() != null)
                    .map(channel -> confirmEntity.getOptions())
                    .take(1L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(options -> {
                        // Restore the timer
                        startChangeConfirmationTimer(timerTimeLeft);
                    })
            );
    }

    @Override
    public void startChangeConfirmationTimer(int secondsLeft) {
        // Each timer start moves the stage to TIMER before the base class begins counting.
        stage.postValue(Stage.TIMER);
        super.startChangeConfirmationTimer(secondsLeft);
    }

    @Override
    protected ObservableSource<?> retryWhenHandler(Observable<Throwable> throwableObservable) {
        // Stop retrying on terminal errors, otherwise retry after a delay
        return throwableObservable.flatMap(exception -> {
            if (exception instanceof ApiException) {
                ApiException apiEx = (ApiException) exception;
                String error = apiEx.getCodeName();
                // Example: an ApiException with code CA014 turns into an error and retrying stops;
                // code CA002 or an IOException waits 2 seconds, then the source is retried.
                if (TERMINAL_CHECK_ERRORS.contains(error))
                    return Observable.error(exception);
            }
            return Observable.timer(getRepeatDelayWhenError(), getRepeatDelayWhenErrorTimeUnit());
        });
    }

    public String getUserId() {
        return userId;
    }

    public int getTimerTimeLeft() {
        return timerTimeLeft;
    }

    public void setTimerTimeLeft(int timerTimeLeft) {
        this.timerTimeLeft = timerTimeLeft;
    }

    public boolean onAllowBackPressed() {
        // Cancel the confirmation and exit
        confirmCancel();
        router.openLogin();
        return false;
    }

    public enum Stage {
        PROMPT,
        TIMER,
        NEXT_STEP;

        public static final String TAG = Stage.class.getCanonicalName();
    }
}
