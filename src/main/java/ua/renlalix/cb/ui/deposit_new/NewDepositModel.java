/*
 * Holds the user's inputs for opening a deposit (start and close dates, amount, signer,
 * capitalization flag) on top of the inherited PaymentSettings state for an optional regular
 * payment. The rates entity fixes the deposit currency. That currency decides whether the
 * inherited settings are enabled and filters the account list, so setDepositRatesEntity must run
 * before getCurrencyName or getAccounts.
 */
package ua.renlalix.cb.ui.deposit_new;

import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.NdsFormatter;
import payment.settings.PaymentSettings;
import ua.renlalix.cb.core.entity.AccountEntity;
import ua.renlalix.cb.core.entity.CurrencyEntity;
import ua.renlalix.cb.core.entity.DepositRatesEntity;
import ua.renlalix.cb.core.entity.DepositTypeEntity;

public class NewDepositModel extends PaymentSettings {

    private Date startDate;
    private Date closeDate;

    private BigDecimal paymentSum;

    private String signerId;

    private DepositRatesEntity depositRatesEntity;

    private boolean capitalizePercents;

    public NewDepositModel(Context context) {
        super(context,new NdsFormatter(context));
    }

    public String getCurrencyName(){
        // Throws NullPointerException until setDepositRatesEntity has been called.
        return depositRatesEntity.getCurrencyEntity().name();
    }

    public BigDecimal getPaymentSum() {
        return paymentSum;
    }

    public DepositRatesEntity getDepositRatesEntity() {
        return depositRatesEntity;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public String getSignerId() {
        return signerId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isCapitalizePercents() {
        return capitalizePercents;
    }

    public void setCapitalizePercents(Boolean capitalizePercents) {
        this.capitalizePercents = capitalizePercents;
    }

    public void setDepositRatesEntity(DepositRatesEntity depositRatesEntity) {
        this.depositRatesEntity = depositRatesEntity;
        // True only for the DTP deposit type in UAH; any other type or currency disables the
        // inherited settings through setEnabled(false).
        boolean has3Ds = depositRatesEntity.getDepositTypeEntity() == DepositTypeEntity.DTP
                && CurrencyEntity.UAH == depositRatesEntity.getCurrencyEntity();

        setEnabled(has3Ds);
    }


    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setPaymentSum(String paymentSum) {
        // Parses the raw text with the inherited amountFormat; what empty or malformed text yields
        // is decided by parseAmount.
        this.paymentSum = amountFormat.parseAmount(paymentSum);
    }

    // Only accounts in the deposit's currency
    @Override
    public List<AccountEntity> getAccounts() {
        // Builds a new list on each call by comparing the currency name with each account's
        // currency string; the inherited list is left untouched, and the result is empty when
        // nothing matches.
        List<AccountEntity> list = new ArrayList<>();
        for (AccountEntity accountEntity : super.getAccounts()) {
            if(getCurrencyName().equals(accountEntity.getCurrency())){
                list.add(accountEntity);
            }
        }
        return list;
    }
}
