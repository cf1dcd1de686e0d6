/*
 * Holds the three rates of one currency as they are set from outside and reads them null-safely: a
 * rate not set yet gives a null rate and direction 0.
 */
package rates;

import ua.renlalix.cb.utils.rest.models.CurrencyRate;

/**
 * One currency row of the exchange rates list: the latest sale, buy and NBU rates of a currency
 * and the direction each one last moved (1 up, -1 down, 0 unchanged or unknown).
 */
public class ExchangeRateItem {

    private final String currency;
    private CurrencyRate sale;
    private CurrencyRate buy;
    private CurrencyRate nbu;

    public ExchangeRateItem(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setSale(CurrencyRate sale) {
        this.sale = sale;
    }

    public void setBuy(CurrencyRate buy) {
        this.buy = buy;
    }

    public void setNbu(CurrencyRate nbu) {
        this.nbu = nbu;
    }

    public Float getSaleRate() {
        return rateOf(sale);
    }

    public Float getBuyRate() {
        return rateOf(buy);
    }

    public Float getNbuRate() {
        return rateOf(nbu);
    }

    /**
     * Returns the same value as getSaleDirection; the Buy and Nbu pairs match in the same way.
     */
    public int getSaleChange() {
        return directionOf(sale);
    }

    public int getBuyChange() {
        return directionOf(buy);
    }

    public int getNbuChange() {
        return directionOf(nbu);
    }

    public int getSaleDirection() {
        return directionOf(sale);
    }

    public int getBuyDirection() {
        return directionOf(buy);
    }

    public int getNbuDirection() {
        return directionOf(nbu);
    }

    /**
     * Null when the rate is unset, so callers must check before unboxing the Float.
     */
    private static Float rateOf(CurrencyRate rate) {
        return rate != null ? rate.getRate() : null;
    }

    /**
     * An unset rate reads as 0, the same as an unchanged one.
     */
    private static int directionOf(CurrencyRate rate) {
        return rate != null ? rate.getDirection() : 0;
    }
}
