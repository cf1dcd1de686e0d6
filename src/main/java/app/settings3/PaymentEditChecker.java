/*
 * Contract for deciding whether a given payment may be edited.
 */
package app.settings3;

import ua.renlalix.cb.utils.rest.models.Payment;

public interface PaymentEditChecker {
    boolean isEditable(Payment payment);
}
