/*
 * Holds credit deal figures parsed by Gson: money values as BigDecimal and dates as raw strings,
 * each under a JSON key identical to its field name. The getters return the stored values
 * unchanged, and any absent key gives null.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CreditDealAdditionalInfoResponse {

    /**
     * BigDecimal keeps the exact decimal digits of the JSON number. Compare values with compareTo,
     * because equals also checks scale, so 1.0 and 1.00 are not equal.
     */
    @SerializedName("limitAmount")
    private BigDecimal limitAmount;

    @SerializedName("totalDebtAmount")
    private BigDecimal totalDebtAmount;

    /**
     * A plain string, not mapped to an enum, so any value in the reply is kept as is.
     */
    @SerializedName("creditType")
    private String creditType;

    /**
     * Body and interest amounts come as normal and overdue pairs, each under its own key, and no
     * total is computed here.
     */
    @SerializedName("normalBodyAmount")
    private BigDecimal normalBodyAmount;

    @SerializedName("overdueBodyAmount")
    private BigDecimal overdueBodyAmount;

    @SerializedName("normalInterestAmount")
    private BigDecimal normalInterestAmount;

    @SerializedName("overdueInterestAmount")
    private BigDecimal overdueInterestAmount;

    /**
     * Pairs with mandatoryPaymentDate below, but the two are independent keys and either may be
     * null alone.
     */
    @SerializedName("mandatoryPaymentAmount")
    private BigDecimal mandatoryPaymentAmount;

    /**
     * Dates stay unparsed strings and their format is not checked in this class, so any parsing
     * falls to the reader.
     */
    @SerializedName("mandatoryPaymentDate")
    private String mandatoryPaymentDate;

    @SerializedName("fineAmount")
    private BigDecimal fineAmount;

    @SerializedName("availableAmount")
    private BigDecimal availableAmount;

    /**
     * A separate date and amount for the body part of the mandatory payment, again unrelated by
     * any check here.
     */
    @SerializedName("bodyMandatoryPaymentDate")
    private String bodyMandatoryPaymentDate;

    @SerializedName("bodyMandatoryPaymentAmount")
    private BigDecimal bodyMandatoryPaymentAmount;

    /**
     * The estimated interest amount has its own date string under a separate key.
     */
    @SerializedName("estimatedNormalInterestAmount")
    private BigDecimal estimatedNormalInterestAmount;

    @SerializedName("estimatedNormalInterestDate")
    private String estimatedNormalInterestDate;

    /**
     * The commission rate and amount are separate keys, and the amount is not derived from the
     * rate in this class.
     */
    @SerializedName("longationCommissionRate")
    private BigDecimal longationCommissionRate;

    @SerializedName("longationCommissionAmt")
    private BigDecimal longationCommissionAmt;

    public BigDecimal getAvailableAmount() {
        return availableAmount;
    }

    public BigDecimal getBodyMandatoryPaymentAmount() {
        return bodyMandatoryPaymentAmount;
    }

    public String getBodyMandatoryPaymentDate() {
        return bodyMandatoryPaymentDate;
    }

    public String getCreditType() {
        return creditType;
    }

    public BigDecimal getEstimatedNormalInterestAmount() {
        return estimatedNormalInterestAmount;
    }

    public String getEstimatedNormalInterestDate() {
        return estimatedNormalInterestDate;
    }

    public BigDecimal getFineAmount() {
        return fineAmount;
    }

    public BigDecimal getLimitAmount() {
        return limitAmount;
    }

    public BigDecimal getLongationCommissionAmt() {
        return longationCommissionAmt;
    }

    public BigDecimal getLongationCommissionRate() {
        return longationCommissionRate;
    }

    public BigDecimal getMandatoryPaymentAmount() {
        return mandatoryPaymentAmount;
    }

    public String getMandatoryPaymentDate() {
        return mandatoryPaymentDate;
    }

    public BigDecimal getNormalBodyAmount() {
        return normalBodyAmount;
    }

    public BigDecimal getNormalInterestAmount() {
        return normalInterestAmount;
    }

    public BigDecimal getOverdueBodyAmount() {
        return overdueBodyAmount;
    }

    public BigDecimal getOverdueInterestAmount() {
        return overdueInterestAmount;
    }

    public BigDecimal getTotalDebtAmount() {
        return totalDebtAmount;
    }
}
