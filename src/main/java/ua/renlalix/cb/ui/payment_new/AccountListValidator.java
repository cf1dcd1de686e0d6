/*
 * Checks that a payer account list is present, throwing a ValidationException tagged
 * TAG_ACCOUNT_PAYER with a localized message when the list is null or empty.
 */
package ua.renlalix.cb.ui.payment_new;

import android.content.Context;

import validation.ValidationException;

import app.core.ThrowingPredicate;

import java.util.List;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;

public class AccountListValidator implements ThrowingPredicate<List<AccountEntity>> {
    protected final Context context;

    public AccountListValidator(Context context) {
        this.context = context;
    }

    /**
     * Protected so a subclass can supply its own message; the string is resolved from the context
     * only when a check fails.
     */
    protected String getEmptyAccountListMessage() {
        return context.getString(R.string.empty_account_list);
    }

    @Override
    public boolean test(List<AccountEntity> value) throws ValidationException {
        if (value == null || value.isEmpty()) {
            throw new ValidationException(getEmptyAccountListMessage(), "TAG_ACCOUNT_PAYER");
        }
        // Never returns false: failure is signalled only by the exception.
        return true;
    }
}
