/*
 * Handles the sign-error view state of the tax service request flow. The base
 * DismissOnRetryViewStateHandler renders the error first, then this class rewrites the button and
 * message text. It also makes the retry action close the dialog and routes fragment results
 * through FragmentResultHelper, with itself as the handler.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.payment.model.IntentKeys;

import app.context.AppContextProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.DismissOnRetryViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.FragmentResultHelper;

public class SmartIdTaxServiceRequestViewStateSignErrorHandler extends DismissOnRetryViewStateHandler {

    public SmartIdTaxServiceRequestViewStateSignErrorHandler(AppContextProvider app) {
        super(app);
    }

    // No retry here: the dialog is simply closed.
    @Override
    public void handleRetryEvent(SmartIdViewState event, DialogFragment dialog, SmartIdViewModel vm) {
        // Dismissing ends the flow here, and the view model passed in is left untouched.
        dialog.dismiss();
    }

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding binding, Bundle args) {
        // The base call comes first, so the text set below replaces whatever it wrote into
        // errorContent.
        super.handleViewState(state, binding, args);
        var contentBinding = binding.errorContent;
        contentBinding.actionButton.setText(R.string.ok);
        contentBinding.messageText.setText(R.string.the_tax_service_is_not_responsible_try_again_later);
    }

    @Override
    public Bundle getFragmentResult(DialogFragment fragment) {
        return FragmentResultHelper.getResult(this, fragment);
    }

    @Override
    public void setFragmentResult(DialogFragment fragment, SmartIdViewModel vm, int requestCode) {
        FragmentResultHelper.saveResult(this, fragment, vm, requestCode);
    }

    public void setFragmentResult(DialogFragment fragment, SmartIdViewModel vm, int requestCode, IntentKeys data) {
        FragmentResultHelper.saveResultWithData(this, fragment, vm, requestCode, data);
    }
}
