/*
 * Holds the refill form state on top of PaymentSettings, which is the entered sum and the chosen
 * deposit. Choosing a deposit decides whether the regular-payment option is enabled. The account
 * list offered to the user is narrowed to accounts in that deposit's currency.
 */
package ua.renlalix.cb.ui.deposit_refill;

import android.content.Context;

import app.core.NdsFormatter;

import payment.settings.PaymentSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;

public class RefillDepositModel extends PaymentSettings {

    private BigDecimal sum;
    private DepositEntity selectedDeposit;

    public RefillDepositModel(Context context) {
        super(context, new NdsFormatter(context));
    }

    public BigDecimal getSum() {
        return sum;
    }

    public DepositEntity getSelectedDeposit() {
        return selectedDeposit;
    }

    public void setSelectedDeposit(DepositEntity entity) {
        selectedDeposit = entity;
        // Enabled only for a deposit of type DTP in currency UAH; any other combination disables
        // it. The entity must not be null, since its getters are called directly.
        setEnabled(entity.getType() == DepositTypeEntity.DTP && entity.getCurrencyEntity() == CurrencyEntity.UAH);
    }

    public void setSum(String sum) {
        // Parsed through the inherited amountFormat; the raw string is not kept.
        this.sum = amountFormat.parseAmount(sum);
    }

    @Override
    public List<AccountEntity> getAccounts() {
        // With no deposit chosen, the full inherited list is returned. Otherwise an account is
        // kept when its currency string equals the deposit currency's enum name, so a UAH deposit
        // keeps only accounts whose currency is "UAH".
        if(getSelectedDeposit() != null) {
            List<AccountEntity> result = new ArrayList<>();
            for (AccountEntity account : super.getAccounts()) {
                if(getSelectedDeposit().getCurrencyEntity().name().equals(account.getCurrency())) {
                    result.add(account);
                }
            }
            return result;
        }
        return super.getAccounts();
    }
}
