/*
 * Filters the actions a payment's status allows down to those the given company may perform and
 * the payment's own flags permit. Sign, copy and edit each carry extra checks on the payment,
 * while any other allowed action passes once the company can perform it.
 */
package app.settings3;

import java.util.ArrayList;
import java.util.List;

import app.payments3.PaymentAction;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;

public class PaymentActionResolver implements PaymentActions {

    @Override
    public List<PaymentAction> resolveActions(Company company, Payment payment) {
        // The list starts empty, so a payment with no status yields an empty list rather than
        // null.
        List<PaymentAction> actions = new ArrayList<>();
        PaymentStatusShort paymentStatusShort = payment.getPaymentStatusShort();

        if (paymentStatusShort != null) {
            List<PaymentAction> allowedActions = paymentStatusShort.getAllowedActions();

            for (PaymentAction action : allowedActions) {
                if (action.canPerform(company)) {
                    if (action == PaymentAction.SIGN) {
                        // In status PART_SIGN_V, sign is kept only when isAppropriateSignLevel is
                        // true; in any other status the company check alone decides.
                        if (payment.getPaymentStatusShort() != PaymentStatusShort.PART_SIGN_V || payment.isAppropriateSignLevel()) {
                            actions.add(action);
                        }

                    } else if (action == PaymentAction.COPY) {
                        // Copy is dropped when canCopy is "0" or canEdit is "0" or "2"; a null
                        // flag is not equal to "0" and so does not block. For example, canCopy "1"
                        // with canEdit "2" gives no copy.
                        if (!"0".equals(payment.getCanCopy())) {
                            if(!"0".equals(payment.getCanEdit()) && !"2".equals(payment.getCanEdit())) {
                                actions.add(action);
                            }
                        }
                    } else if (action == PaymentAction.EDIT) {
                        // Edit needs the currency to be exactly "UAH", so null or lowercase fails,
                        // and canEdit must not be "0".
                        if ("UAH".equals(payment.getPayment_ccy())) {
                            if (!"0".equals(payment.getCanEdit())) {
                                actions.add(action);
                            }
                        }
                    } else {
                        actions.add(action);
                    }
                }
            }
        }
        return actions;
    }
}
