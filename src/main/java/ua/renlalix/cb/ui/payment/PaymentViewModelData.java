/*
 * Immutable holder for the payment and screen flags that PaymentViewModel reads in its
 * constructor, built by PaymentArgumentsReader; the retry flag has no field of its own and reports
 * the copy flag.
 */
package ua.renlalix.cb.ui.payment;

import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentViewModelData {

    private final Payment payment;

    private final boolean isEnableCancel;
    private final boolean isEnableCopy;

    public PaymentViewModelData(Payment payment, boolean isEnableCancel, boolean isEnableCopy) {
        this.payment = payment;
        this.isEnableCancel = isEnableCancel;
        this.isEnableCopy = isEnableCopy;
    }

    public Payment getPayment() {
        return payment;
    }

    public boolean isEnableCancel() {
        return isEnableCancel;
    }

    public boolean isEnableCopy() {
        return isEnableCopy;
    }

    public boolean isEnableRetry() {
        return isEnableCopy;
    }
}
