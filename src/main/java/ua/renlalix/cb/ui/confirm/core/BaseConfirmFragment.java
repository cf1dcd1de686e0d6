/*
 * Bottom-sheet dialog base that runs a one-time-code confirmation through a ConfirmViewModel,
 * which the subclass supplies through createViewModel. onCreateView subscribes to the view model's
 * state, channel and error streams. A debounced combination of all three decides whether the
 * progress view, the channel list or the code input is shown. A submitted code goes to sendOtp. An
 * ACCEPT or DECLINE state is returned to the parent fragment manager under the request key from
 * the arguments, and then the dialog closes. The confirm reference and entity are saved with
 * instance state and handed back on restore, and stateSaved stops onDestroy from cancelling when
 * state was saved since the last onStart.
 */
package ua.renlalix.cb.ui.confirm.core;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import errors.AttemptsLeftException;

import app.core.BlockUtils;

import app.util.Maybe;

import app.navigation2.ProfileAccountRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmChannel;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.presentation.core.dialogs.BottomSheetDialog;
import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;
import ua.renlalix.cb.presentation.databinding.SmsConfirmBindingBase;
import ua.renlalix.cb.utils.rest.models.Block;

import io.reactivex.Observable;

import ui.keyboard.KeyboardUtils;

import kotlin.Unit;

/**
 * Subclasses may add result extras through addExtraState and react to a decline through
 * onDeclined. VM must work with entities of type T, because onViewStateRestored casts the restored
 * Serializable to T.
 */
public abstract class BaseConfirmFragment
        <VM extends ConfirmViewModel<T>, T extends ConfirmEntity> extends BottomSheetDialog {
    /**
     * Canonical class name, used as the prefix that makes each key below specific to this class.
     */
    public static final String BASE_TAG =
            BaseConfirmFragment.class.getCanonicalName();
    /**
     * Bundle key of the int result sent to the parent: 0 after ACCEPT, 1 after DECLINE.
     */
    public static final String RESULT_KEY =
            BASE_TAG + ":result";

    /**
     * Argument key whose String value is the request key the result is delivered under; if that
     * value is absent, sendResult sends nothing.
     */
    protected final static String REQUEST_KEY =
            BASE_TAG + ":requestKey";

    /**
     * Used both as the fragment tag of the wrong-code dialog and as the request key that onCreate
     * listens on to reopen the keyboard.
     */
    protected final static String REQUEST_KEY_WRONG_OTP =
            BASE_TAG + ":requestKeyWrongOtp";

    protected ProfileAccountRouter errorNotifier;

    protected ThemeManager themeManager;

    protected ViewModelProvider.Factory viewModelFactory;

    /**
     * Set in onCreateView; every render method dereferences it, so they can only run after that.
     */
    protected SmsConfirmBindingBase binding;

    /**
     * Assigned at the start of onCreateView and read later by onStart, onDestroy,
     * onSaveInstanceState and onViewStateRestored.
     */
    protected VM viewModel;

    /**
     * Two-digit blocks of the code input, built once by initBlocks; null until the SMS channel is
     * first rendered.
     */
    private ArrayList<Block> blocks;

    private static final String KEY_CONFIRM_REF =
            BASE_TAG + ":key_confirm_ref";
    /**
     * True from onSaveInstanceState until the next onStart; while it is true, onDestroy skips
     * confirmCancel.
     */
    boolean stateSaved;

    protected void setHeaderText(CharSequence value) {
        binding.headerText.setText(value);
    }

    protected void setSubtitleText(CharSequence value) {
        binding.subtitleText.setText(value);
    }

    protected void setFooterText(CharSequence value) {
        binding.footerText.setText(value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Receives the result of the dialog shown by showOtpErrorDialog and, once it closes,
        // reopens the keyboard on the first child of the code input. The listener is tied to this
        // fragment's lifecycle, so it is removed when the fragment is destroyed.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_WRONG_OTP, this, (requestKey, result) -> {
            KeyboardUtils.showKeyboardDelayed(requireContext(), binding.smsInput.getChildAt(0));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come first, because every subscription below reads viewModel.
        viewModel = createViewModel();

        binding = SmsConfirmBindingBase.inflate(inflater, container, false);
        binding.setTm(themeManager);
        // Applies the theme binding now rather than on the next frame, so the views are themed
        // before the first render.
        binding.executePendingBindings();

        if (themeManager.getTheme().isDarkTheme()) {
            binding.iconView.setImageResource(R.drawable.ic_confirmation_green);
        } else {
            binding.iconView.setImageResource(R.drawable.ic_confirmation);
        }

        // Only ACCEPT and DECLINE act here; all other states are drawn by renderState.
        unsubscribeOnDestroy(viewModel.getStateOptionalObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStateChanged));
        // Errors are handled in two places: here the dialog is closed, and in renderState the
        // retry prompt is shown while attempts remain.
        unsubscribeOnDestroy(viewModel.getThrowableObservable()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onThrowableChanged));
        // combineLatest emits only after all three streams have emitted at least once, and
        // afterwards on each change of any one of them. debounce keeps only the last snapshot of a
        // burst, so a state and a channel change 40 ms apart render once. debounce emits on a
        // computation thread, which is why observeOn moves rendering back to the main thread.
        unsubscribeOnDestroy(Observable.combineLatest(
                viewModel.getStateOptionalObservable().distinctUntilChanged(),
                viewModel.getChannelOptionalObservable().distinctUntilChanged(),
                viewModel.getThrowableObservable().distinctUntilChanged(),
                BaseConfirmFragment::combineStates)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderState));
        // The channel stream drives the subtitle and the alternate-channel button, debounced in
        // the same way as the combined stream.
        unsubscribeOnDestroy(viewModel.getChannelOptionalObservable()
                .debounce(100L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderChannel));

        // LiveData observed with the view lifecycle owner, so it needs no manual unsubscribe.
        viewModel.getSecondsTimeLeftLiveData().observe(getViewLifecycleOwner(), this::renderTimeLeft);

        unsubscribeOnDestroy(RxView.clicks(binding.altChannelButton).subscribe(this::onChangeTimerClicked));

        // Emits each completed code entered in the input widget.
        unsubscribeOnDestroy(binding.smsInput.getOptSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOtpSubmitted));

        // Resizes the dialog window when the soft keyboard opens, so the code input stays on
        // screen.
        getDialog()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.getRoot();
    }

    /**
     * An empty Maybe maps to null, which matches neither branch. The result is sent before the
     * dismiss, and onDeclined runs last, after the dismiss has been requested.
     */
    private void onStateChanged(Maybe<ConfirmViewModel.State> state) throws Exception {
        final ConfirmViewModel.State stateValue = state.orElse(null);
        if (stateValue == ConfirmViewModel.State.ACCEPT) {
            sendResult(0);

            dismissAllowingStateLoss();
        } else if (stateValue == ConfirmViewModel.State.DECLINE) {
            sendResult(1);

            dismissAllowingStateLoss();
            onDeclined();
        }
    }

    /**
     * An AttemptsLeftException with attempts remaining is left to renderState, which shows the
     * retry prompt. At zero attempts, or for any other error, the dialog closes and errorNotifier
     * shows the message. An empty Maybe does nothing.
     */
    private void onThrowableChanged(Maybe<Throwable> throwable) throws Exception {
        final Throwable throwableValue = throwable.orElse(null);
        if (throwableValue != null) {
            if (throwableValue instanceof AttemptsLeftException) {
                AttemptsLeftException attemptsException = (AttemptsLeftException) throwableValue;
                if (attemptsException.getAttemptsLeft() == 0) {
                    dismissAllowingStateLoss();
                    errorNotifier.showWarning(getString(R.string.the_number_attempts_exhausted));
                }
            } else {
                dismissAllowingStateLoss();
                errorNotifier.showMessage(throwableValue.getMessage());
            }
        }
    }

    /**
     * Flattens the three Maybe values into one snapshot, with null standing for an absent value.
     */
    private static ConfirmSnapshot combineStates(
            Maybe<ConfirmViewModel.State> state,
            Maybe<ConfirmChannel> channelOptional,
            Maybe<Throwable> throwableOptional
    ) throws Exception {
        return new ConfirmSnapshot(
                state.orElse(null),
                channelOptional.orElse(null),
                throwableOptional.orElse(null)
        );
    }

    /**
     * PROCESSING with CHANNELS shows the channel list, and PROCESSING with SMS shows the code
     * input. Any other PROCESSING channel, such as IVR or null, shows progress. LOADING shows
     * progress only. Any other or absent state shows progress, plus the status text while no
     * channel is known.
     */
    private void renderState(ConfirmSnapshot snapshot) throws Exception {
        final ConfirmViewModel.State state = snapshot.getState();
        final ConfirmChannel channel = snapshot.getChannel();
        final Throwable throwable = snapshot.getThrowable();

        if (state == ConfirmViewModel.State.PROCESSING) {
            if (channel == ConfirmChannel.CHANNELS) {
                binding.progressView.setVisibility(View.GONE);
                binding.channelsView.setVisibility(View.VISIBLE);

                binding.smsHintView.setVisibility(View.GONE);
                binding.smsInput.setVisibility(View.GONE);
            } else if (channel == ConfirmChannel.SMS) {
                binding.progressView.setVisibility(View.GONE);
                binding.channelsView.setVisibility(View.GONE);

                binding.smsHintView.setVisibility(View.VISIBLE);
                binding.smsInput.setVisibility(View.VISIBLE);

                // Builds the blocks only on the first SMS render; later calls return at once.
                initBlocks();

                // A wrong code with attempts remaining resets the input and shows the error
                // dialog. The zero-attempts case is handled by onThrowableChanged, which closes
                // the dialog.
                if (throwable instanceof AttemptsLeftException) {
                    AttemptsLeftException attemptsException = (AttemptsLeftException) throwable;
                    if (attemptsException.getAttemptsLeft() > 0) {
                        binding.smsInput.clearCode();
                        binding.smsInput.focusInput();
                        showOtpErrorDialog();
                    }
                }
            } else {
                binding.progressView.setVisibility(View.VISIBLE);
                binding.channelsView.setVisibility(View.GONE);

                binding.smsHintView.setVisibility(View.GONE);
                binding.smsInput.setVisibility(View.GONE);

                binding.statusText.setVisibility(View.GONE);
            }
        } else if (state == ConfirmViewModel.State.LOADING) {
            binding.progressView.setVisibility(View.VISIBLE);
            binding.channelsView.setVisibility(View.GONE);

            binding.smsHintView.setVisibility(View.GONE);
            binding.smsInput.setVisibility(View.GONE);

            binding.statusText.setVisibility(View.GONE);
        } else {
            binding.progressView.setVisibility(View.VISIBLE);
            binding.channelsView.setVisibility(View.GONE);

            binding.smsHintView.setVisibility(View.GONE);
            binding.smsInput.setVisibility(View.GONE);

            if (channel == null) {
                binding.statusText.setVisibility(View.VISIBLE);
                binding.statusText.setText(R.string.determining_the_confirmation_method);
            } else {
                binding.statusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Button visibility comes from the view model rather than from the emitted value, and it is
     * refreshed on each channel emission. An unknown or absent channel clears the subtitle by
     * passing null.
     */
    private void renderChannel(Maybe<ConfirmChannel> value) throws Exception {
        final ConfirmChannel channel = value.orElse(null);

        if (viewModel.getAltConfirmChannel() != null) {
            binding.altChannelButton.setVisibility(View.VISIBLE);
        } else {
            binding.altChannelButton.setVisibility(View.GONE);
        }

        if (channel == ConfirmChannel.CHANNELS) {
            setSubtitleText(getString(R.string.confirm_action_in_the_application));

        } else if (channel == ConfirmChannel.SMS) {
            setSubtitleText(getString(R.string.enter_sms_password));

        } else if (channel == ConfirmChannel.IVR) {
            setSubtitleText(getString(R.string.form_ivr_message));

        } else {
            setSubtitleText(null);
        }
    }

    /**
     * Formats minutes and seconds by integer division, so 125 gives 02:05 and 59 gives 00:59; zero
     * or a negative value hides the timer.
     */
    private void renderTimeLeft(Integer secondsTimeLeft) {
        if (secondsTimeLeft > 0) {
            final String time = String.format(
                    "%02d:%02d",
                    secondsTimeLeft / 60,
                    secondsTimeLeft % 60);

            binding.timeLeftText.setText(getString(R.string.confirm_with_otp_time_left, time));
            binding.timeLeftText.setVisibility(View.VISIBLE);
        } else {
            binding.timeLeftText.setVisibility(View.GONE);
        }
    }

    /**
     * Called at the start of every onCreateView; the returned model is used immediately by the
     * subscriptions that follow.
     */
    protected abstract VM createViewModel();

    private void initBlocks() {
        // Runs once per fragment instance, because blocks stays set after the first call. The
        // block count is the OTP length halved with integer division, so a length of 6 gives
        // blocks 0, 1 and 2 of two digits each, and a length of 5 gives two blocks.
        if (blocks == null) {
            blocks = new ArrayList<>();

            // The OTP input is split into blocks of two digits each
            final int blockCount = viewModel.getOtpLength() / 2;

            for (int i = 0; i < blockCount; i++) {
                blocks.add(new Block(i, 2));
            }

            // The widget receives ranges converted from the block list, styled through the current
            // theme manager.
            binding.smsInput.setBlocks(themeManager, BlockUtils.toRangesFromList(blocks));
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Skips the dismiss once the fragment is no longer added, since state, error and code
        // callbacks can still arrive after it has been removed.
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Hides the button at once so it cannot be pressed again. renderChannel shows it again on a
     * later channel emission if the view model still reports an alternate channel.
     */
    private void onChangeTimerClicked(Unit clickEvent) throws Exception {
        binding.altChannelButton.setVisibility(View.GONE);
        viewModel.startChangeConfirmationTimer();
    }

    /**
     * Only hides the soft keyboard of the dialog; the dialog itself stays open.
     */
    private void dismissDialog() {
        KeyboardUtils.hideKeyboardFromDialog(getDialog());
    }

    /**
     * Clears the entered digits and switches to the progress view before the code is sent, so the
     * input stays hidden while the request runs. The keyboard is hidden 200 ms later on the main
     * thread.
     */
    private void onOtpSubmitted(String otp) throws Exception {
        binding.smsInput.clearCode();
        binding.smsInput.setVisibility(View.GONE);
        binding.smsHintView.setVisibility(View.GONE);
        binding.channelsView.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);

        new Handler(Looper.getMainLooper()).postDelayed(BaseConfirmFragment.this::dismissDialog, 200);

        viewModel.sendOtp(otp);
    }

    /**
     * Extras from addExtraState go in first, so a subclass value stored under RESULT_KEY is
     * overwritten by the result. requireArguments throws if the fragment has no arguments at all.
     */
    private void sendResult(int result) {
        final String requestKey = requireArguments().getString(REQUEST_KEY);
        if (requestKey != null) {
            Bundle bundle = new Bundle();
            addExtraState(bundle);
            bundle.putInt(RESULT_KEY, result);

            getParentFragmentManager().setFragmentResult(requestKey, bundle);
        }
    }

    /**
     * Hook for adding values to the result bundle before the result code; the base adds nothing.
     */
    protected void addExtraState(Bundle bundle) {

    }

    /**
     * Hook called after a DECLINE result has been sent and the dismiss requested.
     */
    protected void onDeclined() {
        // nop
    }

    @Override
    public void onDestroy() {
        // confirmCancel runs only when onSaveInstanceState has not been called since the last
        // onStart. Closing the sheet cancels, but recreation after a saved state does not.
        super.onDestroy();
        if (!stateSaved) {
            viewModel.confirmCancel();
        }
    }

    @Override
    public void onDestroyView() {
        // The activity window is captured now, while requireActivity still succeeds, because the
        // hide runs 200 ms after the view is gone.
        final Window window = requireActivity().getWindow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> restoreSoftInput(window), 200);

        super.onDestroyView();
    }

    /**
     * Static, so the posted task captures only the window and holds no reference to the fragment.
     */
    private static void restoreSoftInput(Window window) {
        KeyboardUtils.hideKeyboardFromWindow(window);
    }

    /**
     * The dialog result comes back under REQUEST_KEY_WRONG_OTP to the listener registered in
     * onCreate, which reopens the keyboard.
     */
    private void showOtpErrorDialog() {
        final MessageDialogFragment dialogFragment = new MessageDialogFragment.MessageDialogBuilder()
                .setRequestKey(REQUEST_KEY_WRONG_OTP)
                .setMessage(getString(R.string.auth_otp_error_text))
                .setConfirmButton(getString(R.string.ok))
                .build();

        dialogFragment.show(getChildFragmentManager(), REQUEST_KEY_WRONG_OTP);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the confirm reference and entity for onViewStateRestored; stateSaved is set only
        // after both are written.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONFIRM_REF, viewModel.getConfirmRef());
        outState.putSerializable(ConfirmEntity.TAG, viewModel.getConfirmEntity());
        stateSaved = true;
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return from the background, so viewModel.init is called
        // each time. stateSaved is cleared because the fragment is active again.
        super.onStart();
        stateSaved = false;
        viewModel.init();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // The framework calls this before onStart, so the restored reference and entity reach the
        // view model before init runs. The cast to T is unchecked and relies on the entity written
        // by onSaveInstanceState.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String confirmRef = savedInstanceState.getString(KEY_CONFIRM_REF);
            viewModel.setConfirmRef(confirmRef);
            Serializable confirmEntity = savedInstanceState.getSerializable(ConfirmEntity.TAG);
            if (confirmEntity != null) {
                viewModel.onConfirmState((T) confirmEntity);
            }
        }
    }

    /**
     * Immutable triple passed from combineStates to renderState; any of its fields may be null.
     */
    static class ConfirmSnapshot {
        private final ConfirmViewModel.State state;
        private final ConfirmChannel channel;
        private final Throwable throwable;

        public ConfirmSnapshot(@Nullable ConfirmViewModel.State state,
                               ConfirmChannel channel,
                               Throwable throwable) {
            this.state = state;
            this.channel = channel;
            this.throwable = throwable;
        }

        public ConfirmChannel getChannel() {
            return channel;
        }

        public ConfirmViewModel.State getState() {
            return state;
        }

        @Nullable
        public Throwable getThrowable() {
            return throwable;
        }
    }
}
