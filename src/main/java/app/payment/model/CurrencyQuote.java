/*
 * Keeps the latest buy, sell and cross rates for one currency code, each paired with a direction
 * int, filled in from CurrencyRate objects by the three update methods. Each rate stays null and
 * its direction stays 0 until its update method first receives a non-null CurrencyRate.
 */
package app.payment.model;

import ua.renlalix.cb.utils.rest.models.CurrencyRate;

public class CurrencyQuote {

    private final String code;

    /**
     * Uses Float rather than float so that a rate never received reads as null instead of 0.
     */
    private Float buyRate;
    private int buyDirection;
    private Float sellRate;
    private int sellDirection;
    private Float crossRate;
    private int crossDirection;

    public CurrencyQuote(String code) {
        this.code = code;
    }

    public Float getBuyRate() {
        return buyRate;
    }

    public int getBuyDirection() {
        return buyDirection;
    }

    public String getCode() {
        return code;
    }

    public Float getSellRate() {
        return sellRate;
    }

    public int getSellDirection() {
        return sellDirection;
    }

    public Float getCrossRate() {
        return crossRate;
    }

    public int getCrossDirection() {
        return crossDirection;
    }

    public void updateBuyRate(CurrencyRate currencyRate) {
        // A null rate leaves the earlier buy values in place rather than clearing them, and the
        // sell and cross updates behave the same way.
        if (currencyRate == null) {
            return;
        }

        this.buyRate = currencyRate.getRate();
        this.buyDirection = currencyRate.getDirection();
    }

    public void updateSellRate(CurrencyRate currencyRate) {
        if (currencyRate == null) {
            return;
        }

        this.sellRate = currencyRate.getRate();
        this.sellDirection = currencyRate.getDirection();
    }

    public void updateCrossRate(CurrencyRate currencyRate) {
        if (currencyRate == null) {
            return;
        }

        this.crossRate = currencyRate.getRate();
        this.crossDirection = currencyRate.getDirection();
    }
}
