/*
 * Holds the withdrawal form state on top of AccountSelectModel: the chosen deposit, the parsed
 * amount and the signer id, plus the selected account kept by the base class. getAccounts narrows
 * the base account list to the deposit's currency once a deposit is set, and setAmount turns the
 * user's text into a BigDecimal through NdsFormatter.
 */
package ua.renlalix.cb.ui.deposit_withdraw;

import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import account.select.AccountSelectModel;
import app.core.NdsFormatter;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.DepositEntity;

public class WithdrawDepositModel extends AccountSelectModel {

    private DepositEntity deposit;
    private BigDecimal amount;

    private String signerId;

    private final NdsFormatter amountFormatter;

    public WithdrawDepositModel(Context context) {
        super(context);

        amountFormatter = new NdsFormatter(context);
    }

    @Override
    public List<AccountEntity> getAccounts() {
        // With no deposit chosen the full list is returned. Otherwise an account is kept only when
        // its currency string equals the enum name of the deposit's currency, so the account
        // currency must spell that constant name exactly.
        if (getDeposit() != null) {
            List<AccountEntity> filteredList = new ArrayList<>();
            List<AccountEntity> accounts = super.getAccounts();
            for (AccountEntity accountEntity : accounts) {
                if (getDeposit().getCurrencyEntity().name().equals(accountEntity.getCurrency())) {
                    filteredList.add(accountEntity);
                }
            }

            return filteredList;
        }
        return super.getAccounts();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public DepositEntity getDeposit() {
        return deposit;
    }

    public String getSignerId() {
        return signerId;
    }

    public void setDeposit(DepositEntity deposit) {
        this.deposit = deposit;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public void setAmount(String amount) {
        // The raw input text is not kept; only the parsed BigDecimal is stored, and the validator
        // checks it later.
        this.amount = amountFormatter.parseAmount(amount);
    }
}
