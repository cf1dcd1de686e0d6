/*
 * Treats a payment as editable only when it is non-null and getCanEdit() equals "2".
 */
package app.settings3;

import ua.renlalix.cb.utils.rest.models.Payment;

public class DefaultPaymentEditChecker implements PaymentEditChecker {
    @Override
    public boolean isEditable(Payment payment) {
        return payment != null && "2".equals(payment.getCanEdit());
    }
}
