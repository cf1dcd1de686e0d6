package app.flutter;

import io.flutter.plugin.common.k_2;

import java.util.List;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Payment;

/**
 * Payments to sign, their source, a signed flag, a comment and the result channel.
 */
public class PaymentSignArgs {

    private final List<Payment> payments;
    private final PaymentSourceEntity source;
    private final k_2.d_2 result;
    private final boolean isSigned;
    private final String comment;

    /**
     * The argument order differs from the field order: result comes first.
     */
    public PaymentSignArgs(k_2.d_2 result, List<Payment> payments, PaymentSourceEntity source, boolean isSigned, String comment) {
        this.result = result;
        this.payments = payments;
        this.source = source;
        this.isSigned = isSigned;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public PaymentSourceEntity getSource() {
        return source;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public k_2.d_2 getResult() {
        return result;
    }

    public boolean isSigned() {
        return isSigned;
    }
}
