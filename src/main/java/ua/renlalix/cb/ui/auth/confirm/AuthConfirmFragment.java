/*
 * Base fragment for an authorization confirmation screen. A subclass supplies the view model and
 * overrides the empty view hooks, and this class wires the view model's Rx streams and LiveData to
 * those hooks. onCreate builds the view model, subscribes the state and error streams and
 * registers the exit-dialog listener, and only then calls init; the streams are subscribed again
 * when the view is recreated. An accepted confirmation posts the user id to the parent fragment
 * manager, while a decline or a terminal API error sends the router back to login. Stage, timer
 * seconds and the confirm entity are saved to the bundle and handed back to the view model on
 * restore.
 */
package ua.renlalix.cb.ui.auth.confirm;

import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import app.auth2.AuthLoginView;

import app.screens3.SnackMessageScreen;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.BaseFragment;
import ua.renlalix.cb.core.entity.AuthConfirmEntity;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.ui.confirm.core.ConfirmViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import exceptions.ApiException;

import app.util.Maybe;

public abstract class AuthConfirmFragment<VM extends AuthConfirmViewModel> extends BaseFragment {
    public static final String CLASS_NAME = AuthConfirmFragment.class.getCanonicalName();

    /**
     * Request key the parent must listen on for an accepted confirmation; the result bundle
     * carries the user id under USER_ID_KEY.
     */
    public static final String ACCEPT_RESULT_KEY = CLASS_NAME + ":req_key_confirm_accept";
    public static final String USER_ID_KEY = CLASS_NAME + ":user_id";
    /**
     * Request key for the exit dialog, heard on the child fragment manager by the listener set in
     * onCreate.
     */
    private static final String EXIT_DIALOG_KEY = CLASS_NAME + ":req_key_dlg_exit";

    protected ThemeManager themeManager;
    protected AuthLoginView router;
    protected VM viewModel;
    /**
     * Set by subscribeStreams and cleared in onDestroyView, so the first onViewCreated after
     * onCreate does not subscribe a second time, but a recreated view does.
     */
    private boolean streamsSubscribed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init view model
        viewModel = createViewModel();
        // The streams and the dialog listener are in place before viewModel.init() runs below.
        subscribeStreams();
        getChildFragmentManager().setFragmentResultListener(EXIT_DIALOG_KEY, this, (requestKey, result) -> {
            // Exit only when the dialog returns button 0
            int button = result.getInt(MessageDialogFragment.RESULT_KEY, 1);
            if (button == 0)
                viewModel.onAllowBackPressed();
        });
        viewModel.init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Streams are disposed with the view, so they are subscribed again when it is recreated.
        if (!streamsSubscribed)
            subscribeStreams();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        streamsSubscribed = false;
    }

    private void subscribeStreams() {
        streamsSubscribed = true;
        // The state stream has two subscribers: one reacts to ACCEPT and DECLINE, the other drives
        // the progress indicator. distinctUntilChanged drops a value equal to the previous one, so
        // a repeated ACCEPT does not post the result twice.
        unsubscribeOnDestoyView(viewModel.getStateOptionalObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleState));
        unsubscribeOnDestoyView(viewModel.getStateOptionalObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLoadingState));
        // Errors are de-duplicated the same way and passed to showTerminalError.
        unsubscribeOnDestoyView(viewModel.getThrowableObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleThrowableState));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Timer seconds and stage are saved only when a stage exists; the confirm entity is
        // written even when it is null.
        AuthConfirmViewModel.Stage stage = viewModel.getStage().getValue();
        if (stage != null) {
            // This literal key must match the one read in onViewStateRestored.
            outState.putInt("timer_time_left_key", viewModel.getTimerTimeLeft());
            outState.putSerializable(AuthConfirmViewModel.Stage.TAG, stage);
        }
        ConfirmEntity confirmEntity = viewModel.getConfirmEntity();
        outState.putSerializable(ConfirmEntity.TAG, confirmEntity);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            Serializable entity = savedInstanceState.getSerializable(ConfirmEntity.TAG);
            // Only an AuthConfirmEntity is replayed into the view model; null or any other type is
            // skipped.
            if (entity instanceof AuthConfirmEntity)
                viewModel.onConfirmState((AuthConfirmEntity) entity);
            // Bundle.getInt gives 0 when no stage was saved, so the timer value becomes 0 in that
            // case.
            int timerTimeLeft = savedInstanceState.getInt("timer_time_left_key");
            viewModel.setTimerTimeLeft(timerTimeLeft);
            AuthConfirmViewModel.Stage stage =
                    (AuthConfirmViewModel.Stage) savedInstanceState.getSerializable(AuthConfirmViewModel.Stage.TAG);
            // Restoring TIMER also restarts the countdown from the seconds set just above, so
            // setTimerTimeLeft must come first.
            if (stage != null)
                viewModel.restoreStage(stage);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both observers use the view's lifecycle owner, so they stop when the view is destroyed.
        viewModel.getSecondsTimeLeftLiveData().observe(getViewLifecycleOwner(), this::showTimerLeft);
        viewModel.getStage().observe(getViewLifecycleOwner(), this::onStageChanged);
    }

    private void handleState(Maybe<ConfirmViewModel.State> state) throws Exception {
        // An empty Maybe becomes null and matches neither branch, so nothing happens.
        ConfirmViewModel.State res = state.orElse(null);
        if (res == ConfirmViewModel.State.ACCEPT)
            sendAcceptResult(viewModel.getUserId());
        else if (res == ConfirmViewModel.State.DECLINE) {
            router.openLogin();
            router.navigate(new SnackMessageScreen(getString(R.string.you_canceled_confirmation_of_authorization), SnackMessageScreen.SnackType.WARNING));
        }
    }

    private void handleLoadingState(Maybe<ConfirmViewModel.State> state) throws Exception {
        ConfirmViewModel.State st = state.orElse(null);
        // Progress shows while no state has arrived yet or the state is LOADING; any other state
        // hides it.
        boolean progressVisible = st == null || st == ConfirmViewModel.State.LOADING;
        setProgressVisible(progressVisible);
    }

    private void handleThrowableState(Maybe<Throwable> state) throws Exception {
        Throwable e = state.orElse(null);
        if (e != null)
            showTerminalError(e);
    }

    private void showTimerLeft(Integer secondsLeft) {
        if (secondsLeft > 0) {
            // Example: 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, shown as "02:05"; zero or
            // less hides the timer.
            String timeText = String.format("%02d:%02d", secondsLeft / 60, secondsLeft % 60);
            CharSequence text = getString(R.string.confirm_timeout_text, timeText);
            setTimerText(text);
            setTimerVisible(true);
        }
        else setTimerVisible(false);
    }

    private void sendAcceptResult(String userId) {
        Bundle result = new Bundle();
        result.putString(USER_ID_KEY, userId);
        // Sent through the parent fragment manager, so the host that listens on ACCEPT_RESULT_KEY
        // receives it.
        getParentFragmentManager().setFragmentResult(ACCEPT_RESULT_KEY, result);
    }

    /**
     * Called from onCreate before any subscription; every later method dereferences viewModel, so
     * the result must not be null.
     */
    protected abstract VM createViewModel();

    /**
     * These hooks do nothing here; a subclass overrides them to drive its own views.
     */
    protected void setProgressVisible(boolean progressVisible) {
        // To override
    }

    protected void setPromptVisible(boolean promptVisible) {
        // To override
    }

    protected void setTimerText(CharSequence text) {
        // To override
    }

    protected void setTimerVisible(boolean timerVisible) {
        // To override
    }

    /**
     * When visible is false, onStageChanged passes null for altText.
     */
    protected void setAltButton(boolean visible, String altText) {
        // To override
    }

    /**
     * The prompt shows only in PROMPT with an entity loaded, the timer only in TIMER, and the
     * alternative button only in NEXT_STEP with an entity. Its label follows the alternative
     * channel: IVR gives call_me, SMS gives send_me_sms, and any other channel or none gives
     * change.
     */
    protected void onStageChanged(AuthConfirmViewModel.Stage stage) {
        setPromptVisible(stage == AuthConfirmViewModel.Stage.PROMPT && viewModel.getConfirmEntity() != null);
        setTimerVisible(stage == AuthConfirmViewModel.Stage.TIMER);
        if (stage == AuthConfirmViewModel.Stage.NEXT_STEP && viewModel.getConfirmEntity() != null) {
            ConfirmChannel channel = viewModel.getAltConfirmChannel();
            if (channel != null) {
                if (channel == ConfirmChannel.IVR)
                    setAltButton(true, getString(R.string.call_me));
                else if (channel == ConfirmChannel.SMS)
                    setAltButton(true, getString(R.string.send_me_sms));
                else
                    setAltButton(true, getString(R.string.change));
            } else
                setAltButton(true, getString(R.string.change));
        } else
            setAltButton(false, null);
    }

    protected void showTerminalError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiEx = (ApiException) e;
            String error = apiEx.getCodeName();
            // Only codes in TERMINAL_CHECK_ERRORS leave the screen; other API codes and non-API
            // throwables do nothing here, while the view model retries them.
            if (AuthConfirmViewModel.TERMINAL_CHECK_ERRORS.contains(error)) {
                router.openLogin();
                router.showMessage(e.getMessage());
            }
        }
    }

    @Override
    public boolean onAllowBackPressed() {
        if (isAdded()) {
            String dialogTag = MessageDialogFragment.TAG;
            // The tag lookup keeps a second dialog from stacking when back is pressed while one is
            // already shown.
            if (getChildFragmentManager().findFragmentByTag(dialogTag) == null) {
                new MessageDialogFragment.MessageDialogBuilder()
                        .setRequestKey(EXIT_DIALOG_KEY)
                        .setHeader(getString(R.string.cancel_auth_confirm_message))
                        .setConfirmButton(getString(R.string.yes))
                        .setCancelButton(getString(R.string.no))
                        .build()
                        .show(getChildFragmentManager(), dialogTag);
            }
        }
        // Returns false whether or not the dialog was shown; leaving happens only through the
        // dialog result listener in onCreate.
        return false;
    }
}
