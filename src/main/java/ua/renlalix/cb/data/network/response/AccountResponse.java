package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

@SuppressWarnings({"unused", "squid:S1068"})
public class AccountResponse {

    @c_2("ACC")
    private String acc;

    // amount has no c_2 key and a setter, so it is filled in after parsing rather than read from
    // the response key.
    private BigDecimal amount;

    @c_2("BSC_E_ACC")
    private String bscEAcc;

    @c_2("BSC_PR_S")
    private String bscPrS;

    @c_2("CCY")
    private String ccy;

    @c_2("label")
    private String label;

    // mask is likewise set after parsing through setMask, not read from the c_2 keys.
    private String mask;

    @c_2("mfo")
    private String mfo;

    @c_2("STATE")
    private String state;

    @c_2("Z_NAME")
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
