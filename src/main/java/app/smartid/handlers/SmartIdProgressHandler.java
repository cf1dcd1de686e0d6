/*
 * Progress-state handler that draws the inherited progress-approval state, then hides the sign
 * container and shows the progress container.
 */
package app.smartid.handlers;

import android.os.Bundle;
import android.view.View;

import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;

public class SmartIdProgressHandler extends ProgressApproveViewStateHandler {

    @Override
    public void handleViewState(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle arguments) {
        // Visibility is set after the parent call, so these two settings are what stay on screen.
        super.handleViewState(viewState, binding, arguments);

        binding.signContainer.setVisibility(View.GONE);
        binding.progressContainer.getRoot().setVisibility(View.VISIBLE);
    }
}
