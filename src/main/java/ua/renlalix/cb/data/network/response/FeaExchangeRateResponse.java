/*
 * Describes one currency quote: currency code, operation type, an order sum range and two rates,
 * all as parsed from JSON.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class FeaExchangeRateResponse {

    @SerializedName("currency")
    private String currency;

    @SerializedName("operationType")
    private String operationType;

    /**
     * The order sums are BigDecimal, so compare them with compareTo rather than equals, since
     * equals also compares scale and treats 100 and 100.00 as different.
     */
    @SerializedName("minOrderSum")
    private BigDecimal minOrderSum;

    @SerializedName("maxOrderSum")
    private BigDecimal maxOrderSum;

    /**
     * The two rates are kept side by side; this class neither chooses between them nor converts
     * one into the other.
     */
    @SerializedName("nbuRate")
    private BigDecimal nbuRate;

    @SerializedName("commerceRate")
    private BigDecimal commerceRate;

    public BigDecimal getCommerceRate() {
        return commerceRate;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getMaxOrderSum() {
        return maxOrderSum;
    }

    public BigDecimal getMinOrderSum() {
        return minOrderSum;
    }

    public BigDecimal getNbuRate() {
        return nbuRate;
    }

    public String getOperationType() {
        return operationType;
    }
}
