/*
 * Validates a new-deposit model in a fixed order: account, deposit sum, the rate's minimum, the
 * regular top-up amount, then signer. It stops at the first failure by throwing a
 * ValidationException that carries a localized message and a field tag. A caller therefore sees at
 * most one error per call, and a fully valid model returns true.
 */
package deposit3;

import java.math.BigDecimal;

import app.resources.ResourceProvider;
import app.util2.StringUtils;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.deposit_new.NewDepositModel;

import validation.ValidationException;
import app.payments.schedule.PaymentAmountMode;

/**
 * Checks a new deposit in the order of its form and throws on the first problem, tagged with the
 * field it belongs to (the tags DepositNewFragment puts the message on).
 */
public class DepositValidator {

    /**
     * Lowest accepted sum; compareTo ignores scale, so 0.01 and 0.010 pass while 0.009 and 0 fail.
     */
    private static final BigDecimal MIN_AMOUNT = new BigDecimal("0.01");

    private final ResourceProvider resourceProvider;

    public DepositValidator(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /**
     * Never returns false: it either returns true or throws.
     */
    public boolean validate(NewDepositModel model) throws ValidationException {
        if (model.getSelectedAccount() == null) {
            throw new ValidationException(resourceProvider.getString(R.string.select_account), "tag_account");
        }

        BigDecimal sum = model.getPaymentSum();
        // A null sum fails here, which also keeps the compareTo in the next check from meeting
        // null.
        if (sum == null || sum.compareTo(MIN_AMOUNT) < 0) {
            throw new ValidationException(resourceProvider.getString(R.string.payment_validation_amount), "tag_amount");
        }
        // The deposit type's minimum, when it has one.
        if (model.getDepositRatesEntity() != null && model.getDepositRatesEntity().getMinAmount() != null
                && sum.compareTo(model.getDepositRatesEntity().getMinAmount()) < 0) {
            throw new ValidationException(resourceProvider.getString(R.string.validation_min_amount), "tag_amount");
        }

        // The regular top-up amount is checked only when regular top-ups are switched on (ready)
        // with a fixed amount; the rest-on-account mode sends no amount.
        if (model.isReady() && model.getMode() != PaymentAmountMode.REST_ON_ACC
                && (model.getAmount() == null || model.getAmount().compareTo(MIN_AMOUNT) < 0)) {
            throw new ValidationException(resourceProvider.getString(R.string.payment_validation_amount), "tag_payment_amount");
        }

        // The signer comes last, so a missing signer shows only once every amount passes; a null
        // id and an empty id both fail.
        if (StringUtils.isNullOrEmpty(model.getSignerId())) {
            throw new ValidationException(resourceProvider.getString(R.string.select_signer), "tag_signer");
        }
        return true;
    }
}
