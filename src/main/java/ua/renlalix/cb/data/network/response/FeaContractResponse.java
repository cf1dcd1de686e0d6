/*
 * Maps one contract record from JSON, renaming short keys such as num, ref, ccy and amt to longer
 * field names, with a nested state object and a BigDecimal amount.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class FeaContractResponse {

    /**
     * The date is kept as the raw string from the payload; nothing here parses it, so its format
     * is whatever the server sends.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("num")
    private String number;

    @SerializedName("ref")
    private String reference;

    /**
     * The JSON key contractType lands in the field type, so a search for contractType in Java code
     * will not find it.
     */
    @SerializedName("contractType")
    private String type;

    @SerializedName("impex")
    private String impex;

    @SerializedName("ccy")
    private String currency;

    @SerializedName("state")
    private FeaContractStateResponse state;

    /**
     * BigDecimal keeps the decimal digits exactly as sent, which a double could round; an absent
     * key gives null, not zero.
     */
    @SerializedName("amt")
    private BigDecimal amount;

    @SerializedName("nrNam")
    private String name;

    @SerializedName("nrCna")
    private String country;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getImpex() {
        return impex;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getReference() {
        return reference;
    }

    public FeaContractStateResponse getState() {
        return state;
    }

    public String getType() {
        return type;
    }
}
