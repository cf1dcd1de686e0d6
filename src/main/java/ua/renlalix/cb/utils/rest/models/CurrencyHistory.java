/*
 * Gson model for one currency's rates on one date. The date and every rate stay strings until the
 * CurrencyRate factories parse them.
 */
package ua.renlalix.cb.utils.rest.models;

import com.google.gson.annotations.SerializedName;

public class CurrencyHistory {

    /**
     * Parsed by CurrencyRate.sdf, so it must follow that formatter's day-month-year pattern.
     */
    @SerializedName("date")
    private String date;

    @SerializedName(value = "currencyCode")
    private String currency;

    @SerializedName(value = "rate_s")
    private String saleRate;

    @SerializedName("rate_b")
    private String buyRate;

    @SerializedName("nbuRate")
    private String nbuRate;


    public String getDate() {
        return date;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSaleRate() {
        return saleRate;
    }

    public String getBuyRate() {
        return buyRate;
    }

    public String getNbuRate() {
        return nbuRate;
    }
}
