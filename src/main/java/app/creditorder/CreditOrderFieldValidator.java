/*
 * Checks an amount string against a credit order amount field's minimum and maximum. On failure it
 * builds an error text from a string resource and the limit, shows it on the text input layout and
 * stores it on the entity; on success it clears both.
 */
package app.creditorder;

import com.google.android.material.textfield.TextInputLayout;

import app.context.AppContextProvider;
import app.text.format.AmountFormat;
import app.res.StringIds;

import java.math.BigDecimal;

import ua.renlalix.cb.core.entity.CreditOrderFieldAmountEntity;

public class CreditOrderFieldValidator {

    private final AppContextProvider context;

    public CreditOrderFieldValidator(AppContextProvider context) {
        this.context = context;
    }

    /**
     * Returns false on the first failed limit, checking the minimum before the maximum; a null
     * textInputLayout still gets the result but leaves the entity's error untouched.
     */
    public boolean validateAmount(CreditOrderFieldAmountEntity amount, TextInputLayout textInputLayout, String value) {
        BigDecimal minAmount = amount.getMinAmount();
        if (minAmount != null && !amount.isValidMinAmount(value)) {
            if (textInputLayout != null) {
                // Error text is the localized message, a space, then the limit formatted by
                // AmountFormat.
                String error = String.format("%s %s", context.getContext().getString(StringIds.validation_min_amount), AmountFormat.formatDecimal(minAmount, 0));
                textInputLayout.setError(error);
                amount.setError(error);
            }
            return false;
        }
        BigDecimal maxAmount = amount.getMaxAmount();
        // BigDecimal.equals also compares scale, so the max check is skipped only for a max equal
        // in value and scale to BigDecimal.valueOf(SPECIAL_MAX_AMOUNT).
        if (maxAmount != null && !maxAmount.equals(BigDecimal.valueOf(CreditOrderFieldAmountEntity.SPECIAL_MAX_AMOUNT))) {
            if (!amount.isValidMaxAmount(value)) {
                if (textInputLayout != null) {
                    String error = String.format("%s %s", context.getContext().getString(StringIds.validation_max_amount), AmountFormat.formatDecimal(maxAmount, 0));
                    textInputLayout.setError(error);
                    amount.setError(error);
                }
                return false;
            }
        }
        // Reached only when every applicable limit passed, so an earlier error is cleared.
        amount.setError(null);
        if (textInputLayout != null) {
            textInputLayout.setError(null);
        }
        return true;
    }

}
