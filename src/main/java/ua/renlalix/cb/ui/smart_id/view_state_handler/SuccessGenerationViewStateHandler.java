/*
 * Drives the Smart ID dialog once a key has been generated. handleViewState shows the success
 * section with either the stamp or the regular completion text. handleSuccessEvent decides what
 * follows: if the view model still holds signed data, or QR data with an operation id, it pushes a
 * new SIGN state. Otherwise a SmartIdSignDialog either activates biometrics or marks the company
 * and completes generation, depending on its arguments.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Shown after key generation finishes; success either moves on to signing or ends the generation
 * flow.
 */
public class SuccessGenerationViewStateHandler implements SmartIdViewStateHandler {

    @Override
    public void handleSuccessEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {
        // Pending signed data, or QR data with an operation id, means signing is still
        // outstanding, so the flow switches to the SIGN step instead of closing.
        if (viewModel.getSignedData() != null || (viewModel.getSmartIdQrData() != null && viewModel.getSmartIdQrData().getOperationId() != null)) {
            viewModel.setSmartIdViewState(new SmartIdViewState(SmartIdViewState.Step.SIGN));
        } else {
            // Only a SmartIdSignDialog can complete generation; with any other dialog success does
            // nothing here.
            if (dialog instanceof SmartIdSignDialog) {
                // Reads the dialog's argument bundle, which must be non-null here; a missing key
                // reads as false and leads to the company branch.
                boolean activate = dialog.getArguments().getBoolean("activate_biometric");
                if (activate) {
                    ((SmartIdSignDialog) dialog).activateBiometric();
                } else {
                    // Marks the passed company as now having a key before completion. A missing
                    // company is skipped.
                    Company company = dialog.getArguments().getParcelable(Company.TAG);
                    if (company != null) {
                        // The flag is changed on the object held in the dialog arguments, so it is
                        // already set when generateComplete runs.
                        company.setSmartIdKeyPresent(true);
                    }
                    ((SmartIdSignDialog) dialog).generateComplete();
                }
            }
        }
    }

    /**
     * No retry or cancel action is defined for this state; both events are ignored.
     */
    @Override
    public void handleRetryEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {

    }

    @Override
    public void handleCancelEvent(SmartIdViewState viewState, DialogFragment dialog, SmartIdViewModel viewModel) {

    }

    /**
     * The success layout ends up visible and the generate layout
     * hidden. The generate text is still set so it is ready if that layout is shown again.
     */
    @Override
    public void handleViewState(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle args) {
        // The message is optional; when it is absent, generateText keeps its previous text.
        if (viewState.getMessage().isPresent()) {
            binding.generateLayout.generateText.setText(viewState.getMessage().get());
        }

        // A missing stamp argument reads as false and selects the regular completion text.
        if (args.getBoolean("stamp")) {
            binding.successLayout.successText.setText(R.string.smart_id_stamp_generate_complete_message);
        } else {
            binding.successLayout.successText.setText(R.string.smart_id_generate_complete_message);
        }
        // Every section is set explicitly, so the result does not depend on what a previous state
        // left visible.
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.progressView.setVisibility(View.GONE);
        binding.generateLayout.getRoot().setVisibility(View.GONE);
        binding.confirmSmsLayout.getRoot().setVisibility(View.GONE);
        binding.updateProfileLayout.getRoot().setVisibility(View.GONE);
        binding.successLayout.getRoot().setVisibility(View.VISIBLE);
        binding.signLayout.getRoot().setVisibility(View.GONE);
    }

}
