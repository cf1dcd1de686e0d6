package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * The rate is a string rather than a number, so it cannot be used in arithmetic without parsing.
 */
public class CreditRateResponse {

    @c_2("currency") private String currency;
    @c_2("min_amount") private BigDecimal minAmount;
    @c_2("max_amount") private BigDecimal maxAmount;
    @c_2("rate") private String rate;
    /**
     * The term is a primitive int, so a missing "cred_term" key reads as 0, not null.
     */
    @c_2("cred_term") private int term;
    @c_2("repayment") private String repayment;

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
