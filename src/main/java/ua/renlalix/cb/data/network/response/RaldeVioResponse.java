/*
 * Holds a set of figures keyed by uppercase server names, as Gson decodes them: sixteen BigDecimal
 * amounts and four strings, each exposed by a getter that returns it unchanged. Nothing here
 * computes or validates, so absent keys read as null.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class RaldeVioResponse {

    /**
     * Gson matches keys case-sensitively, so AMT_CRED_LIMIT must stay uppercase; a lowercase
     * amt_cred_limit from the server would be skipped and leave the field null.
     */
    @SerializedName("AMT_CRED_LIMIT") private BigDecimal amtCredLimit;
    @SerializedName("AMT_B2B_LIMIT") private BigDecimal amtB2BLimit;
    @SerializedName("AMT_GP_LIMIT") private BigDecimal amtGpLimit;
    @SerializedName("L3F") private BigDecimal l3F;
    @SerializedName("LOK_A") private BigDecimal lokA;
    @SerializedName("LOK_90") private BigDecimal lok90;
    @SerializedName("LOK_180") private BigDecimal lok180;
    @SerializedName("LON_60") private BigDecimal lon60;
    @SerializedName("LIM_P2B") private BigDecimal limP2B;
    @SerializedName("LIM_LGZ") private BigDecimal limLGZ;
    @SerializedName("KUB_ZAL") private BigDecimal kubZal;
    @SerializedName("AMT_GR_LIMIT") private BigDecimal amtGrLimit;
    @SerializedName("AMT_POTEN_CRED_LIMIT") private BigDecimal amtPotenCredLimit;
    @SerializedName("FLO_24") private BigDecimal flo24;
    @SerializedName("FLO_60") private BigDecimal flo60;
    /**
     * DATE_CALC, FL_PERMIT and DATE_PERMIT stay as raw strings, with no date parsing or flag
     * conversion here, so callers interpret them.
     */
    @SerializedName("DATE_CALC") private String dateCalc;
    @SerializedName("FL_PERMIT") private String flPermit;
    @SerializedName("DATE_PERMIT") private String datePermit;
    /**
     * PAYMENT_MAX is decoded like the other amounts, so a non-numeric string under it makes the
     * whole reply fail to parse rather than just this field.
     */
    @SerializedName("PAYMENT_MAX") private BigDecimal paymentMax;
    @SerializedName("PAYMENT_SOURCE") private String paymentSource;

    public BigDecimal getAmtB2BLimit() {
        return amtB2BLimit;
    }

    public BigDecimal getAmtCredLimit() {
        return amtCredLimit;
    }

    public BigDecimal getAmtGpLimit() {
        return amtGpLimit;
    }

    public BigDecimal getAmtGrLimit() {
        return amtGrLimit;
    }

    public BigDecimal getAmtPotenCredLimit() {
        return amtPotenCredLimit;
    }

    public String getDateCalc() {
        return dateCalc;
    }

    public String getDatePermit() {
        return datePermit;
    }

    public String getFlPermit() {
        return flPermit;
    }

    public BigDecimal getFlo24() {
        return flo24;
    }

    public BigDecimal getFlo60() {
        return flo60;
    }

    public BigDecimal getKubZal() {
        return kubZal;
    }

    public BigDecimal getL3F() {
        return l3F;
    }

    public BigDecimal getLimLGZ() {
        return limLGZ;
    }

    public BigDecimal getLimP2B() {
        return limP2B;
    }

    public BigDecimal getLok180() {
        return lok180;
    }

    public BigDecimal getLok90() {
        return lok90;
    }

    public BigDecimal getLokA() {
        return lokA;
    }

    public BigDecimal getLon60() {
        return lon60;
    }

    public BigDecimal getPaymentMax() {
        return paymentMax;
    }

    public String getPaymentSource() {
        return paymentSource;
    }
}
