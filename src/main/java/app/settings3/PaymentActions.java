/*
 * Contract for working out which payment actions a company may take on a given payment.
 */
package app.settings3;

import java.util.List;

import app.payments3.PaymentAction;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

public interface PaymentActions {
    List<PaymentAction> resolveActions(Company company, Payment payment);
}
