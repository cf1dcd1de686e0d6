/*
 * Supplies the success-step handler for payment revocation, returning a new
 * PaymentRevokeSuccessStateHandler each time it is asked.
 */
package ua.renlalix.cb.ui.smart_id_payment_revoke;

import payment.revoke.PaymentRevokeSuccessStateHandler;

import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

public class PaymentRevokeModule {

    SuccessViewStateHandler2 provideViewStateHandler(){
        return new PaymentRevokeSuccessStateHandler();
    }
}
