/*
 * Describes one rate offer: a currency, an amount range as BigDecimal, the rate and repayment as
 * raw strings, and cred_term as an int.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CreditRateResponse {

    @SerializedName("currency") private String currency;
    @SerializedName("min_amount") private BigDecimal minAmount;
    @SerializedName("max_amount") private BigDecimal maxAmount;
    @SerializedName("rate") private String rate;
    /**
     * Because term is a primitive, it reads 0 when cred_term is absent, so 0 cannot be told apart
     * from a missing value. A fractional number under that key fails the parse.
     */
    @SerializedName("cred_term") private int term;
    @SerializedName("repayment") private String repayment;

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public String getRate() {
        return rate;
    }

    public String getRepayment() {
        return repayment;
    }

    public int getTerm() {
        return term;
    }
}
