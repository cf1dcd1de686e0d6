/*
 * One card statement line mapped onto BaseRaltaTiaStatementResponse; most fields are read from
 * keys of the same name, and transactionType is read from "typeOper".
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RaltaTiaCardStatementResponse implements BaseRaltaTiaStatementResponse {

    private String amount;

    private String balance;

    private String currency;

    private String date;

    @SerializedName("typeOper")
    private String transactionType;

    private String fee;

    private String details;

    private String originalAmount;

    /**
     * originalAmountCurrency has no SerializedName key, so the JSON key must match this field name.
     */
    private String originalAmountCurrency;

    @Override
    public String getAmount() {
        return amount;
    }

    /**
     * The interface's amount currency comes from the "currency" key.
     */
    @Override
    public String getAmountCurrencyCode() {
        return currency;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getDetails() {
        return details;
    }

    @Override
    public String getFee() {
        return fee;
    }

    @Override
    public String getOriginalAmount() {
        return originalAmount;
    }

    /**
     * Returns originalAmountCurrency, the currency that goes with originalAmount.
     */
    @Override
    public String getOriginalCurrencyCode() {
        return originalAmountCurrency;
    }

    /**
     * The rest is the "balance" key; only the accessor name differs.
     */
    @Override
    public String getRest() {
        return balance;
    }

    @Override
    public String getTransactionType() {
        return transactionType;
    }

}
