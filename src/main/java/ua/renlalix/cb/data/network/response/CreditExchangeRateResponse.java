package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * Pairs a currency code with a rate, and both are null if their keys are absent.
 */
public class CreditExchangeRateResponse {

    @c_2("rate") private BigDecimal rate;
    @c_2("ccy") private String ccy;

    public String getCcy() {
        return ccy;
    }

    public BigDecimal getRate() {
        return rate;
    }
}
