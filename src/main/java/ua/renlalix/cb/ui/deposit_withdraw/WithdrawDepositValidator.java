/*
 * Checks a WithdrawDepositModel before a withdrawal is sent. It stops at the first failed rule by
 * throwing a ValidationException with a localized message and a tag naming the field at fault. The
 * rules run in this order: deposit, account, minimum amount, amount against the deposit's withdraw
 * limit, then signer. It returns true only when every rule passes.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import validation.ValidationException;

import app.core.ThrowingPredicate;
import app.resources.ResourceProvider;
import app.util2.StringUtils;

import java.math.BigDecimal;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;

public class WithdrawDepositValidator implements ThrowingPredicate<WithdrawDepositModel> {

    private final ResourceProvider resourceProvider;

    public WithdrawDepositValidator(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public boolean test(WithdrawDepositModel withdrawDepositModel) throws ValidationException {
        DepositEntity deposit = withdrawDepositModel.getDeposit();
        if (deposit == null) {
            throw new ValidationException(resourceProvider.getString(R.string.select_account), "tag_deposit_account");
        }

        AccountEntity account = withdrawDepositModel.getSelectedAccount();
        if (account == null) {
            throw new ValidationException(resourceProvider.getString(R.string.select_account), "tag_account");
        }

        BigDecimal amount = withdrawDepositModel.getAmount();
        // Amounts below 0.01 fail, so 0.005 and zero are rejected while 0.01 passes. compareTo
        // ignores scale, so 0.010 counts as equal to 0.01.
        if (amount == null || amount.compareTo(new BigDecimal("0.01")) < 0) {
            throw new ValidationException(resourceProvider.getString(R.string.payment_validation_amount), "tag_amount");
        }

        // The upper limit applies only when the deposit reports a withdraw amount. For example, a
        // limit of 500 rejects 500.01 but accepts 500, and the message shows the limit together
        // with the currency name.
        if (deposit.getWithdrawAmount() != null && amount.compareTo(deposit.getWithdrawAmount()) > 0) {
            String errorText = resourceProvider.getFormattedString(R.string.deposit_account_contains_not_reduced_remaining_balance,
                    deposit.getWithdrawAmount(), deposit.getCurrencyEntity().name());
            throw new ValidationException(errorText, "tag_amount");
        }

        if (StringUtils.isNullOrEmpty(withdrawDepositModel.getSignerId())) {
            throw new ValidationException(resourceProvider.getString(R.string.select_signer), "tag_signer");
        }

        return true;
    }
}
