/*
 * Shows the success section of the signing dialog with a text that depends on the stamp argument.
 * On the success event it stores the result, notifies any target fragment and closes the dialog.
 * getSuccessText is protected, so a subclass can supply a different text while keeping the layout
 * handling.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.resources.ResourceProvider;

import app.payment.model.IntentKeys;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

public class SuccessViewStateHandler implements SmartIdViewStateHandler {
    /**
     * The field is protected and not final, so subclasses can read and replace it.
     */
    protected ResourceProvider resource;

    public SuccessViewStateHandler(ResourceProvider resource) {
        this.resource = resource;
    }

    protected String getSuccessText(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle args) {
        String successText;
        // stamp=true gives the stamp-delivered text; a missing or false stamp key gives the signed
        // text.
        if (args.getBoolean("stamp")) {
            successText = resource.getString(R.string.success_stamp_delivered);
        } else {
            successText = resource.getString(R.string.success_signed);
        }
        return successText;
    }

    @Override
    public void handleSuccessEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {
        // RESULT_APPROVE_OK is the result code reported to the caller after a successful signing
        sendSuccessResult(dialog, viewModel, SmartIdSignDialog.RESULT_APPROVE_OK, viewState.getResult().orElse(null));
        // The target fragment receives the same code, with no intent data.
        if (dialog.getTargetFragment() != null) {
            dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), SmartIdSignDialog.RESULT_APPROVE_OK, null);
        }
        // The dialog is dismissed last, after the result has been saved and the target fragment
        // notified.
        dialog.dismiss();
    }

    @Override
    public void handleViewState(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle args) {

        // The other sections are hidden before the success layout is made visible; unlike the
        // error handler, this handler leaves the dialog title unchanged.
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.progressView.setVisibility(View.GONE);
        binding.signLayout.getRoot().setVisibility(View.GONE);
        binding.generateLayout.getRoot().setVisibility(View.GONE);
        binding.confirmSmsLayout.getRoot().setVisibility(View.GONE);
        binding.updateProfileLayout.getRoot().setVisibility(View.GONE);

        String successText = getSuccessText(viewState, binding, args);
        binding.successLayout.successText.setText(successText);
        binding.successLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void handleCancelEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {

    }

    @Override
    public void handleRetryEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {

    }

    /**
     * The result may be null, because handleSuccessEvent passes orElse(null) when the state
     * carries no result.
     */
    public void sendSuccessResult(DialogFragment dialog, SmartIdViewModel viewModel, int code, IntentKeys result) {
        FragmentResultHelper.saveResultWithData(this, dialog, viewModel, code, result);
    }
}
