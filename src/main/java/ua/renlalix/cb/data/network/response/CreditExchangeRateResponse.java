/*
 * Pairs a currency code string (ccy) with its rate as an exact BigDecimal; both are filled by Gson
 * and are null when their key is missing.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CreditExchangeRateResponse {

    @SerializedName("rate") private BigDecimal rate;
    @SerializedName("ccy") private String ccy;

    public String getCcy() {
        return ccy;
    }

    public BigDecimal getRate() {
        return rate;
    }
}
