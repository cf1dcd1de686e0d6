package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.JsonName;

public class FeaContractResponse {

    @JsonName("date")
    private String date;

    @JsonName("num")
    private String number;

    @JsonName("ref")
    private String reference;

    @JsonName("contractType")
    private String type;

    @JsonName("impex")
    private String impex;

    @JsonName("ccy")
    private String currency;

    @JsonName("state")
    private FeaContractStateResponse state;

    @JsonName("amt")
    private BigDecimal amount;

    @JsonName("nrNam")
    private String name;

    @JsonName("nrCna")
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
