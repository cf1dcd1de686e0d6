package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled by reflection from JSON keys named in SerializedName, so the key strings must match the
 * server payload exactly.
 */
@SuppressWarnings({"unused", "squid:S1068", "squid:S1700"})
public class AccountBalanceResponse {

    @SerializedName("balance")
    private BigDecimal balance;

    @SerializedName("ccy")
    private String ccy;

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCcy() {
        return ccy;
    }

}
