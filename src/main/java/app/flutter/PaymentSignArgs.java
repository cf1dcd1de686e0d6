/*
 * Carries everything a payment-signing request hands over from a Flutter platform call: the
 * payments, their source entity, a signed flag, a free-text comment and the MethodChannel.Result
 * for the reply. All fields are final and set once in the constructor.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentSignArgs {

    private final List<Payment> payments;
    private final PaymentSourceEntity source;
    private final MethodChannel.Result result;
    /**
     * Primitive flag, so it is always true or false; it is never null.
     */
    private final boolean isSigned;
    private final String comment;

    /**
     * The Result comes first here, unlike the other argument holders, which take it last; callers
     * must keep this order.
     */
    public PaymentSignArgs(MethodChannel.Result result, List<Payment> payments, PaymentSourceEntity source, boolean isSigned, String comment) {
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

    public MethodChannel.Result getResult() {
        return result;
    }

    public boolean isSigned() {
        return isSigned;
    }
}
