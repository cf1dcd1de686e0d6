/*
 * Switches the shared Smart-ID dialog layout to SMS one-time-password entry. It builds one input
 * segment per OTP character and hides the success, error, progress, key-generation,
 * approval-progress and sign sections. It then focuses the first segment and asks for the soft
 * keyboard. The retry, cancel and success callbacks are empty, so events raised in this state
 * leave the dialog and view model untouched.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.context.AppContextProvider;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.ConfirmEntity;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ui.keyboard.KeyboardUtils;
import app.blocks.BlockRange;
import androidx.fragment.app.DialogFragment;

public class ConfirmSmsViewStateHandler implements SmartIdViewStateHandler {

    /**
     * Used only to get the Android Context that the delayed keyboard call needs.
     */
    private final AppContextProvider context;
    /**
     * Passed to the OTP input so its segments are styled by the current theme.
     */
    private final ThemeManager themeManager;

    public ConfirmSmsViewStateHandler(AppContextProvider context, ThemeManager themeManager) {
        this.context = context;
        this.themeManager = themeManager;
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        // OTP length comes from the SMS confirmation options, 4 slots otherwise
        int length = state.getConfirmEntity().isPresent()
                ? (state.getConfirmEntity().get().getOptions() instanceof ConfirmEntity.SmsOptions
                ? ((ConfirmEntity.SmsOptions) state.getConfirmEntity().get().getOptions()).getOtpLength() : 4) : 4;
        // Each slot covers one position, built as BlockRange(i, 1); for an OTP length of 6 the
        // array holds (0,1), (1,1) … (5,1).
        BlockRange[] otpSlots = new BlockRange[length];
        for (int i = 0; i < length; i++) {
            otpSlots[i] = new BlockRange(i,1);
        }
        views.title.setText(R.string.enter_sms_password);
        // Clears child views left by an earlier pass, so the input holds only the segments built
        // from this state's length.
        views.confirmSmsLayout.otpInput.removeAllViews();
        views.confirmSmsLayout.otpInput.setupSegments(themeManager, otpSlots,false);
        views.successLayout.getRoot().setVisibility(View.GONE);
        views.errorLayout.getRoot().setVisibility(View.GONE);
        views.progressView.setVisibility(View.GONE);
        views.generateKeyLayout.getRoot().setVisibility(View.GONE);
        views.approveProgressLayout.getRoot().setVisibility(View.GONE);
        views.signLayout.getRoot().setVisibility(View.GONE);
        views.confirmSmsLayout.getRoot().setVisibility(View.VISIBLE);
        // Focus goes to the first segment before the keyboard request, so typing starts at the
        // first OTP position.
        views.confirmSmsLayout.otpInput.getChildAt(0).requestFocus();
        // The keyboard is shown after a delay with the implicit flag, aimed at the same first
        // segment that just took focus.
        KeyboardUtils.showKeyboardWithFlagsDelayed(context.getContext(), views.confirmSmsLayout.otpInput.getChildAt(0), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Retry, cancel and success are deliberate no-ops while the SMS code is being entered.
     */
    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel model) {

    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel model) {

    }

    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }
}
