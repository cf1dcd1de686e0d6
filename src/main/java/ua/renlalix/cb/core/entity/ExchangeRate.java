/*
 * Immutable pair of a currency string and a BigDecimal rate. The constructor sets both once and
 * does no validation, and the getters only read them.
 */
package ua.renlalix.cb.core.entity;

import java.math.BigDecimal;

/**
 * Exchange rate of a currency to the hryvnia.
 */
public class ExchangeRate {

    private final String currency;
    private final BigDecimal rate;

    public ExchangeRate(String currency, BigDecimal rate) {
        this.currency = currency;
        this.rate = rate;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getRate() {
        return rate;
    }
}
