/*
 * Shows the success section with a message: the state's own message if it has one, otherwise the
 * stamp-delivered or signed text, chosen by the "stamp" flag in args. On the success event, an
 * IntentKeys result in the state is either saved on the dialog through FragmentResultHelper or
 * delivered to the target fragment, and the dialog is then dismissed. If the state has no result,
 * nothing happens and the dialog stays open. Retry and cancel do nothing.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.payment.model.IntentKeys;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import androidx.fragment.app.DialogFragment;

public class SuccessViewStateHandler2 implements SmartIdViewStateHandler {

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        views.errorLayout.getRoot().setVisibility(View.GONE);
        views.progressView.setVisibility(View.GONE);
        views.generateKeyLayout.getRoot().setVisibility(View.GONE);
        views.approveProgressLayout.getRoot().setVisibility(View.GONE);
        views.signLayout.getRoot().setVisibility(View.GONE);
        // The state's message always takes precedence; the args flag is read only when the message
        // is absent.
        if (state.getMessage().isPresent()) {
            views.successLayout.successText.setText(state.getMessage().get());
        } else {
            // Bundle.getBoolean returns false for a missing key, so args without "stamp" show the
            // signed text.
            if (args.getBoolean("stamp"))
                views.successLayout.successText.setText(R.string.success_stamp_delivered);
            else
                views.successLayout.successText.setText(R.string.success_signed);
        }
        views.successLayout.getRoot().setVisibility(View.VISIBLE);
        views.confirmSmsLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }

    @Override
    public void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {

    }

    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
        // With no result present, neither branch runs and the dialog is not dismissed.
        if (state.getResult().isPresent()) {
            IntentKeys intentKeys = state.getResult().get();
            // Without a target fragment, the result is stored on the dialog with status RESULT_APPROVE_OK;
            // otherwise it is sent to the target as RESULT_OK under IntentKeys.KEY.
            if (fragment.getTargetFragment() == null) {
                setFragmentResult(fragment, vm, SmartIdSignDialog.RESULT_APPROVE_OK, intentKeys);
                fragment.dismiss();
            } else {
                Intent data = new Intent().putExtra(IntentKeys.KEY, intentKeys);
                // The target receives the request code it registered with, along with the wrapped
                // result.
                fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
                fragment.dismiss();
            }
        }
    }

    /**
     * Delegates to FragmentResultHelper, which stores the result only when the fragment is a
     * SmartIdSignDialog; for any other fragment nothing is saved, although the caller still
     * dismisses the dialog.
     */
    public void setFragmentResult(DialogFragment fragment, SmartIdViewModel vm, int status, IntentKeys intentKeys) {
        FragmentResultHelper.saveResultWithData(this, fragment, vm, status, intentKeys);
    }
}
