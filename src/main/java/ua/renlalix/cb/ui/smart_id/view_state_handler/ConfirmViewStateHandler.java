/*
 * Variant of the error screen for states the user can confirm and continue past. It relabels the
 * buttons as continue and cancel, and it closes the dialog on cancel. On continue it replays the
 * stored sign request with the exchequer warning skipped.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.context.AppContextProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

public class ConfirmViewStateHandler extends ErrorViewStateHandler {

    public ConfirmViewStateHandler(AppContextProvider app) {
        super(app);
    }

    @Override
    public void handleCancelEvent(SmartIdViewState viewState, DialogFragment dialogd, SmartIdViewModel viewModel) {
        // The parent's cancel handling runs first, and only then is the dialog closed.
        super.handleCancelEvent(viewState, dialogd, viewModel);
        dialogd.dismiss();
    }

    @Override
    public void handleRetryEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {
        // The skip flag is set before sign() so that the repeated request runs with it. The state
        // must carry a sign request, because get() is called without a presence check.
        viewModel.setSkipExchequerWarning(true);

        SmartIdViewState.SignRequest signRequest = viewState.getSignRequest().get();
        viewModel.sign(signRequest.getStrategy(), signRequest.getMessage(), signRequest.isStamp());
    }

    @Override
    public void handleViewState(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle args) {
        // The parent runs first; the three lines after it then replace the retry label and the
        // hidden cancel button that the parent sets.
        super.handleViewState(viewState, binding, args);
        binding.errorLayout.retryButton.setText(R.string.btn_continue);
        binding.errorLayout.cancelButton.setVisibility(View.VISIBLE);
        binding.errorLayout.cancelButton.setText(R.string.cancel);
    }
}
