package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "squid:S1068"})
public class AccountResponse {

    @SerializedName("ACC")
    private String acc;

    // amount has no SerializedName key and a setter, so it is filled in after parsing rather than read from
    // the response key.
    private BigDecimal amount;

    @SerializedName("BSC_E_ACC")
    private String bscEAcc;

    @SerializedName("BSC_PR_S")
    private String bscPrS;

    @SerializedName("CCY")
    private String ccy;

    @SerializedName("label")
    private String label;

    // mask is likewise set after parsing through setMask, not read from the SerializedName keys.
    private String mask;

    @SerializedName("mfo")
    private String mfo;

    @SerializedName("STATE")
    private String state;

    @SerializedName("Z_NAME")
    private String zName;

    public String getAcc() {
        return acc;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getBscEAcc() {
        return bscEAcc;
    }

    public String getBscPrS() {
        return bscPrS;
    }

    public String getCcy() {
        return ccy;
    }

    public String getLabel() {
        return label;
    }

    public String getMask() {
        return mask;
    }

    public String getMfo() {
        return mfo;
    }

    public String getState() {
        return state;
    }

    // The getter keeps the lowercase z after get, so callers must use getzName.
    public String getzName() {
        return zName;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public void setMask(final String mask) {
        this.mask = mask;
    }

}
