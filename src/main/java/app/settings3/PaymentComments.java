/*
 * Contract for building the list of comments shown for a payment and for testing whether any
 * exist.
 */
package app.settings3;

import java.util.List;

import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.utils.rest.models.Payment;

public interface PaymentComments {
    boolean hasComments(Payment payment);

    List<Comment> getComments(Payment payment);
}
