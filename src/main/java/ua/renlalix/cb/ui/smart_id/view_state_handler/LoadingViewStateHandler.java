/*
 * Shows only the loading panel of the smart-ID screen. Cancel, retry and success events are
 * ignored while this handler is active, so they set no dialog result and do not dismiss the
 * dialog.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

public class LoadingViewStateHandler implements SmartIdViewStateHandler {

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding binding, Bundle args) {
        // All nine panels are set explicitly, not just the loading one, so whatever the previous
        // state showed is hidden. signContainer is set on itself, not through getRoot like the
        // included layouts.
        binding.approveLayout.getRoot().setVisibility(GONE);
        binding.errorLayout.getRoot().setVisibility(GONE);
        binding.signContainer.setVisibility(GONE);
        binding.expiredLayout.getRoot().setVisibility(GONE);
        binding.successLayout.getRoot().setVisibility(GONE);
        binding.generateKeyLayout.getRoot().setVisibility(GONE);
        binding.confirmSmsLayout.getRoot().setVisibility(GONE);
        binding.loadingLayout.getRoot().setVisibility(VISIBLE);
        binding.progressApproveLayout.getRoot().setVisibility(GONE);
    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment bottomSheetDialog, SmartIdViewModel viewModel) {

    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment bottomSheetDialog, SmartIdViewModel viewModel) {

    }

    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment dialog, SmartIdViewModel viewModel) {

    }

}
