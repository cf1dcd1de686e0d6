/*
 * One point of a deal's graph as read by Gson: a date kept as the raw server string, plus the amt
 * and amt_total amounts as exact BigDecimal values, each null when its key is absent.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CreditDealGraphResponse {

    @SerializedName("date") private String date;
    @SerializedName("amt") private BigDecimal amt;
    @SerializedName("amt_total") private BigDecimal amtTotal;

    public BigDecimal getAmt() {
        return amt;
    }

    public BigDecimal getAmtTotal() {
        return amtTotal;
    }

    public String getDate() {
        return date;
    }
}
