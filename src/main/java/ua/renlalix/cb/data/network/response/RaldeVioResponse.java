package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * The upper-case keys must match the reply exactly, because key matching in the binding is
 * case-sensitive.
 */
public class RaldeVioResponse {

    /**
     * Every limit is a nullable BigDecimal, so an absent limit is null rather than zero.
     */
    @c_2("AMT_CRED_LIMIT") private BigDecimal amtCredLimit;
    @c_2("AMT_B2B_LIMIT") private BigDecimal amtB2BLimit;
    @c_2("AMT_GP_LIMIT") private BigDecimal amtGpLimit;
    @c_2("L3F") private BigDecimal l3F;
    @c_2("LOK_A") private BigDecimal lokA;
    @c_2("LOK_90") private BigDecimal lok90;
    @c_2("LOK_180") private BigDecimal lok180;
    @c_2("LON_60") private BigDecimal lon60;
    @c_2("LIM_P2B") private BigDecimal limP2B;
    @c_2("LIM_LGZ") private BigDecimal limLGZ;
    @c_2("KUB_ZAL") private BigDecimal kubZal;
    @c_2("AMT_GR_LIMIT") private BigDecimal amtGrLimit;
    @c_2("AMT_POTEN_CRED_LIMIT") private BigDecimal amtPotenCredLimit;
    @c_2("FLO_24") private BigDecimal flo24;
    @c_2("FLO_60") private BigDecimal flo60;
    /**
     * The date and permit fields are raw strings, with no parsing or validation here.
     */
    @c_2("DATE_CALC") private String dateCalc;
    @c_2("FL_PERMIT") private String flPermit;
    @c_2("DATE_PERMIT") private String datePermit;
    @c_2("PAYMENT_MAX") private BigDecimal paymentMax;
    @c_2("PAYMENT_SOURCE") private String paymentSource;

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
