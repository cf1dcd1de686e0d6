/*
 * Validates a refill form as a chain of checks and stops at the first failure. A thrown
 * ValidationException carries the resource message and a field tag.
 */
package garrevan;

import java.math.BigDecimal;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.deposit_refill.RefillDepositModel;

import validation.ValidationException;
import app.payments.schedule.PaymentAmountMode;

/**
 * Checks a deposit refill in the order of its form and throws on the first problem, tagged with
 * the field it belongs to (the tags RefillDepositFragment puts the message on).
 */
public class DepositRefillValidator {

    /**
     * compareTo ignores scale, so 0.010 passes like 0.01. 0.005 and 0 fail, and a negative sum
     * fails too.
     */
    private static final BigDecimal MIN_AMOUNT = new BigDecimal("0.01");

    private final ResourceProvider resourceProvider;

    public DepositRefillValidator(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /**
     * Never returns false: it either returns true or throws. The checks run in a fixed order, so
     * with both accounts missing only the deposit tag is reported.
     */
    public boolean validate(RefillDepositModel model) throws ValidationException {
        if (model.getSelectedDeposit() == null) {
            throw new ValidationException(resourceProvider.getString(R.string.select_account), "tag_deposit_account");
        }
        if (model.getSelectedAccount() == null) {
            // Uses the same message as the deposit check; only the tag tells the two fields apart.
            throw new ValidationException(resourceProvider.getString(R.string.select_account), "tag_account");
        }
        // A null sum fails here before compareTo is reached, so no NullPointerException occurs.
        if (model.getSum() == null || model.getSum().compareTo(MIN_AMOUNT) < 0) {
            throw new ValidationException(resourceProvider.getString(R.string.payment_validation_amount), "tag_amount");
        }
        // The regular top-up amount is checked only when regular top-ups are switched on (ready)
        // with a fixed amount; the rest-on-account mode sends no amount.
        if (model.isReady() && model.getMode() != PaymentAmountMode.REST_ON_ACC
                && (model.getAmount() == null || model.getAmount().compareTo(MIN_AMOUNT) < 0)) {
            throw new ValidationException(resourceProvider.getString(R.string.payment_validation_amount), "tag_payment_amount");
        }
        return true;
    }
}
