/*
 * Facade that forwards each PaymentInfo call unchanged to one of three injected parts: status
 * text, comments or actions. It keeps no state of its own, so every result depends entirely on the
 * parts passed to the constructor.
 */
package app.settings3;

import java.util.List;

import app.payments3.PaymentAction;

import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentInfoImpl implements PaymentInfo {

    private final PaymentStatusText statusText;
    private final PaymentComments comments;
    private final PaymentActions actions;

    /**
     * The parts are kept as given, and each method below delegates to exactly one of them.
     */
    public PaymentInfoImpl(PaymentStatusText paymentStatusText, PaymentComments paymentComments, PaymentActions paymentActions) {
        statusText = paymentStatusText;
        comments = paymentComments;
        actions = paymentActions;
    }

    @Override
    public List<PaymentAction> resolveActions(Company company, Payment payment) {
        return actions.resolveActions(company, payment);
    }

    @Override
    public String getStatusText(Payment payment) {
        return statusText.getStatusText(payment);
    }

    @Override
    public boolean hasComments(Payment payment) {
        return comments.hasComments(payment);
    }

    @Override
    public List<Comment> getComments(Payment payment) {
        return comments.getComments(payment);
    }
}
