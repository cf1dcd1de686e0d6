/*
 * Shows the duplicate-payment error inside the shared Smart ID dialog layout and routes its button
 * events. handleViewState hides every other section and shows the error section with a tangerine
 * attention icon. It then labels both buttons and builds the message from the primary button's
 * label. Retry sets the skip-duplicate flag on the view model and signs again. Cancel reports to
 * the target fragment, if there is one, and closes the dialog.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import app.context.AppContextProvider;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.DialogFragment;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

/**
 * Error screen for DUPLICATE_PAYMENT_ERROR: the primary button signs again, and the secondary
 * button cancels.
 */
public class DuplicatePaymentErrorViewStateHandler implements SmartIdViewStateHandler {

    /**
     * Supplies the Android Context, read on each handleViewState call for the tint colour and the
     * message string.
     */
    private final AppContextProvider context;

    public DuplicatePaymentErrorViewStateHandler(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        // Each section's visibility is set explicitly because other handlers' states use the same
        // binding, so whatever an earlier state left visible is hidden here and only errorLayout
        // ends up shown.
        views.successLayout.getRoot().setVisibility(View.GONE);
        views.errorLayout.getRoot().setVisibility(View.VISIBLE);
        views.progressView.setVisibility(View.GONE);
        views.generateKeyLayout.getRoot().setVisibility(View.GONE);
        views.confirmSmsLayout.getRoot().setVisibility(View.GONE);
        views.approveProgressLayout.getRoot().setVisibility(View.GONE);
        views.signLayout.getRoot().setVisibility(View.GONE);
        views.errorLayout.errorIcon.setImageResource(R.drawable.ic_attention);
        // The colour resource is resolved through ContextCompat and applied with ImageViewCompat,
        // so the tint works on older API levels as well.
        ImageViewCompat.setImageTintList(views.errorLayout.errorIcon,
                ColorStateList.valueOf(ContextCompat.getColor(context.getContext(), R.color.tangerine)));
        views.errorLayout.primaryButton.setText(R.string.continue_btn_text);
        views.errorLayout.secondaryButton.setVisibility(View.VISIBLE);
        views.errorLayout.secondaryButton.setText(R.string.edit);
        // The current primary button label is inserted into the message, so this must run after
        // the button text is set above.
        String errMessage = context.getContext().getString(R.string.err_msg_PMTMDL116_on_sign, views.errorLayout.primaryButton.getText());
        views.errorLayout.errorMessage.setText(errMessage);
    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
        // Retry re-signs with the duplicate check skipped, reusing the original request; the state
        // must hold a sign request, since get() fails when it is empty.
        vm.setSkipCheckDuplicate(true);
        SmartIdViewState.SignRequest signRequest = state.getSignRequest().get();
        // Strategy, message and stamp flag are passed unchanged, so the new request differs from
        // the rejected one only by the skipped duplicate check.
        vm.sign(signRequest.getStrategy(), signRequest.getMessage(), signRequest.isStamp());
    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
        if (fragment.getTargetFragment() == null) {
            fragment.dismiss();
        } else {
            // The target fragment receives result code 3203 with no data; with no target, the
            // dialog just closes.
            fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), SmartIdSignDialog.RESULT_CODE_PAYMENT_DUPLICATE, null);
            // Dismissal comes after onActivityResult, so the target handles the result before the
            // dialog closes.
            fragment.dismiss();
        }
    }

    /**
     * Success events need no action on this screen.
     */
    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }
}
