/*
 * Supplies the Payment that newInstance stored in the fragment's arguments under Payment.TAG.
 */
package ua.renlalix.cb.ui.payment_revoke;

import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentRevokeModule  {

    Payment providePayment(PaymentRevokeFragment fragment) {
        return fragment.requireArguments().getParcelable(Payment.TAG);
    }
}
