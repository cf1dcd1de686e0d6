/*
 * Renders the success state of the tax service request signing. The base SuccessViewStateHandler2
 * draws the success content, then the title is replaced with a budget-settlement-data message.
 * Fragment results go through FragmentResultHelper, with this handler passed in.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.payment.model.IntentKeys;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.FragmentResultHelper;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

public class SmartIdTaxServiceRequestViewStateSuccessSignHandler extends SuccessViewStateHandler2 {
    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding binding, Bundle args) {
        // Called first, so the title set below is written after the base rendering.
        super.handleViewState(state, binding, args);
        var contentBinding = binding.successContent;
        contentBinding.titleText.setText(R.string.data_on_settlements_with_the_budget_received);
    }

    public Bundle getFragmentResult(DialogFragment fragment) {
        return FragmentResultHelper.getResult(this, fragment);
    }

    public void setFragmentResult(DialogFragment fragment, SmartIdViewModel vm, int requestCode) {
        FragmentResultHelper.saveResult(this, fragment, vm, requestCode);
    }

    @Override
    public void setFragmentResult(DialogFragment fragment, SmartIdViewModel vm, int requestCode, IntentKeys data) {
        FragmentResultHelper.saveResultWithData(this, fragment, vm, requestCode, data);
    }
}
