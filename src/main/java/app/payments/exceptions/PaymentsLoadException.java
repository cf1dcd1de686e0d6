/*
 * Checked exception that wraps a cause together with a list of payments, which the catcher reads
 * back with getPayments.
 */
package app.payments.exceptions;

import java.util.List;

import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentsLoadException extends Exception {

    private final List<Payment> payments;

    public PaymentsLoadException(Throwable throwable, List<Payment> payments) {
        super(throwable);
        this.payments = payments;
    }

    public List<Payment> getPayments() {
        return payments;
    }
}
