/*
 * Draws the error state through the parent handler, then relabels that state's retry button with
 * the OK string, so the single button works as an acknowledgment rather than a retry.
 */
package app.smartid.state;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.context.AppContextProvider;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;

/**
 * Dialog state handler with OK button; the retry action dismisses the dialog
 */

public class OkDialogStateHandler extends ErrorViewStateHandler {
    public OkDialogStateHandler(AppContextProvider appContextProvider) {
        super(appContextProvider);
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding binding, Bundle arguments) {
        super.handleViewState(state, binding, arguments);
        // This must run after the super call; otherwise any text the parent writes to retryButton
        // would replace the OK label.
        binding.errorLayout.retryButton.setText(R.string.ok);
    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment dialogFragment, SmartIdViewModel smartIdViewModel) {
        // The state and view model are not used, so nothing reaches smartIdViewModel from this
        // press.
        dialogFragment.dismiss();
    }
}
