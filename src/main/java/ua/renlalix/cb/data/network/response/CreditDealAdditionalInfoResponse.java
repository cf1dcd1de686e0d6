package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * Credit deal figures as BigDecimal, so none of them lose precision. Dates stay strings, and every
 * field may be null.
 */
public class CreditDealAdditionalInfoResponse {

    @c_2("limitAmount")
    private BigDecimal limitAmount;

    @c_2("totalDebtAmount")
    private BigDecimal totalDebtAmount;

    @c_2("creditType")
    private String creditType;

    @c_2("normalBodyAmount")
    private BigDecimal normalBodyAmount;

    @c_2("overdueBodyAmount")
    private BigDecimal overdueBodyAmount;

    @c_2("normalInterestAmount")
    private BigDecimal normalInterestAmount;

    @c_2("overdueInterestAmount")
    private BigDecimal overdueInterestAmount;

    @c_2("mandatoryPaymentAmount")
    private BigDecimal mandatoryPaymentAmount;

    @c_2("mandatoryPaymentDate")
    private String mandatoryPaymentDate;

    @c_2("fineAmount")
    private BigDecimal fineAmount;

    @c_2("availableAmount")
    private BigDecimal availableAmount;

    @c_2("bodyMandatoryPaymentDate")
    private String bodyMandatoryPaymentDate;

    @c_2("bodyMandatoryPaymentAmount")
    private BigDecimal bodyMandatoryPaymentAmount;

    @c_2("estimatedNormalInterestAmount")
    private BigDecimal estimatedNormalInterestAmount;

    @c_2("estimatedNormalInterestDate")
    private String estimatedNormalInterestDate;

    @c_2("longationCommissionRate")
    private BigDecimal longationCommissionRate;

    @c_2("longationCommissionAmt")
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
