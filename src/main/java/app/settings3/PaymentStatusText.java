/*
 * Contract for turning a payment's status into a display label.
 */
package app.settings3;

import ua.renlalix.cb.utils.rest.models.Payment;

public interface PaymentStatusText {
    String getStatusText(Payment payment);
}
