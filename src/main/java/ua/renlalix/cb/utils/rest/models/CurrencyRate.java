/*
 * Turns one CurrencyHistory record into a CurrencyRate of a chosen kind: sale, buy or NBU. The
 * three factories share the same steps and differ only in which rate string they parse and which
 * Type they set.
 */
package ua.renlalix.cb.utils.rest.models;

import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CurrencyRate {

    /**
     * One formatter shared by all three factories.
     */
    public final static SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyy", Locale.US);

    /**
     * The factories never set direction or nbuRate, so both stay 0 unless the setters are called.
     */
    private int direction;
    private String name;
    private float nbuRate;
    private float rate;
    private long time;
    private Type type;

    /**
     * A date that fails to parse is only logged, and time stays 0. Float.valueOf is outside the
     * try block, so a null or non-numeric rate string throws to the caller. The NBU value goes
     * into rate, not nbuRate.
     */
    public static CurrencyRate createNbuRate(CurrencyHistory currencyHistory) {
        CurrencyRate currencyRate = new CurrencyRate();

        try {
            currencyRate.setTime(sdf.parse(currencyHistory.getDate()).getTime());
        } catch (Exception e) {
            Logger.d(e);
        }

        currencyRate.setName(currencyHistory.getCurrency());
        currencyRate.setRate(Float.valueOf(currencyHistory.getNbuRate()));
        currencyRate.setType(Type.NBU);

        return currencyRate;
    }

    /**
     * Same steps as createNbuRate, taking the sale rate string and setting Type.SALE.
     */
    public static CurrencyRate createSaleRate(CurrencyHistory currencyHistory) {
        CurrencyRate currencyRate = new CurrencyRate();

        try {
            currencyRate.setTime(sdf.parse(currencyHistory.getDate()).getTime());
        } catch (Exception e) {
            Logger.d(e);
        }

        currencyRate.setName(currencyHistory.getCurrency());
        currencyRate.setRate(Float.valueOf(currencyHistory.getSaleRate()));
        currencyRate.setType(Type.SALE);

        return currencyRate;
    }

    /**
     * Same steps as createNbuRate, taking the buy rate string and setting Type.BUY.
     */
    public static CurrencyRate createBuyRate(CurrencyHistory currencyHistory) {
        CurrencyRate currencyRate = new CurrencyRate();

        try {
            currencyRate.setTime(sdf.parse(currencyHistory.getDate()).getTime());
        } catch (Exception e) {
            Logger.d(e);
        }

        currencyRate.setName(currencyHistory.getCurrency());
        currencyRate.setRate(Float.valueOf(currencyHistory.getBuyRate()));
        currencyRate.setType(Type.BUY);

        return currencyRate;
    }

    public int getDirection() {
        return direction;
    }

    public String getName() {
        return name;
    }

    public float getNbuRate() {
        return nbuRate;
    }

    public float getRate() {
        return rate;
    }

    public long getTime() {
        return time;
    }

    public Type getType() {
        return type;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNbuRate(float nbuRate) {
        this.nbuRate = nbuRate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Marks which CurrencyHistory rate a factory copied into rate.
     */
    public enum Type {SALE, BUY, NBU}
}
