/*
 * Shows only the approval-progress section and hides the success, error, general progress,
 * key-generation, SMS-confirmation and sign sections. It has no fields, so instances hold no
 * state. All three event callbacks are empty, so retry, cancel and success have no effect while
 * approval runs.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;
import android.view.View;

import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import androidx.fragment.app.DialogFragment;

public class ProgressApproveViewStateHandler implements SmartIdViewStateHandler {

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        views.successLayout.getRoot().setVisibility(View.GONE);
        views.errorLayout.getRoot().setVisibility(View.GONE);
        // The general progress view is hidden too; approval progress uses its own layout.
        views.progressView.setVisibility(View.GONE);
        views.generateKeyLayout.getRoot().setVisibility(View.GONE);
        views.confirmSmsLayout.getRoot().setVisibility(View.GONE);
        views.approveProgressLayout.getRoot().setVisibility(View.VISIBLE);
        views.signLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Retry, cancel and success are ignored during approval.
     */
    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }

    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }
}
