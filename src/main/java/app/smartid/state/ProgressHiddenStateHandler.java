/*
 * Renders the parent's progress-approve state, then hides the progress layout and shows the
 * content layout.
 */
package app.smartid.state;

import android.os.Bundle;
import android.view.View;

import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;

public class ProgressHiddenStateHandler extends ProgressApproveViewStateHandler {
    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding binding, Bundle arguments) {
        super.handleViewState(state, binding, arguments);
        // GONE, not INVISIBLE, so the progress layout takes no space. Both calls come after super,
        // so they override whatever visibility the parent set.
        binding.progressLayout.getRoot().setVisibility(View.GONE);
        binding.contentLayout.getRoot().setVisibility(View.VISIBLE);
    }
}
