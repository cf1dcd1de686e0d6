package payment.revoke;

import android.os.Bundle;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

/**
 * Success-state handler for payment revocation that reuses the parent's success handling and swaps
 * in its own message.
 */
public class PaymentRevokeSuccessStateHandler extends SuccessViewStateHandler2 {

    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding binding, Bundle arguments) {
        super.handleViewState(state, binding, arguments);
        // Runs after super so this is the last text this handler writes to the success view.
        binding.successLayout.successText.setText(R.string.payment_revoke_success_text);
    }

}
