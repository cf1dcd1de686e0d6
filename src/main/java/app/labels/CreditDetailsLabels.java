/*
 * Declares the titles and messages for a credit's details. Many of them take a date, amount or
 * product type string that is passed through unchanged, so its format is set by the caller. Each
 * default method forwards to exactly one abstract method, and several defaults share a target, so
 * an implementation only fills in the abstract methods and every alias follows. Check which
 * aliases share a target before changing one.
 */
package app.labels;

import ua.renlalix.cb.core.entity.CreditDetailsHeader;

public interface CreditDetailsLabels {
    String getBodyTitle();

    String getPenaltyFeeTitle();

    String getGeneralDebtContractTitle();

    String getObligatoryPaymentBodyTitle();

    String getExpiredBodyTitle();

    String getCreditPercentsOnDateTitle(String date);

    String getContractDateTitle();

    String getPresentOverdueDebtMessage();

    String getDatePaymentTitle();

    String getAccountOfRepaymentTitle();

    String getContractPeriodTitle();

    String getMsbProductName(String type);

    String getProjectedInterestOnDate(String date);

    String getOverdueCommissionTitle();

    String getObligatoryPaymentTitle();

    String getTotalDebtForDate(String date);

    String getLimitTitle();

    String getCommissionTitle();

    String getContractNumberTitle();

    String getHeaderName(CreditDetailsHeader header);

    String getEstimatedPercentsTitle(String date);

    String getVipProductName(String type);

    String getLimitContractTitle();

    String getOverdraftAccRequiredIncomeMessage(String amount);

    String getOverduePercentsTitle();

    String getAvailableTitle();

    String getGeneralDebtOnContractTitle(String date);

    String getCurrencyTitle();

    String getInterestOnDate(String date);

    String getLimitCurrentTitle();

    String getZeroDateTitle();

    /**
     * getHeader and getHeaderTitle give the same text as getHeaderName for the given header.
     */
    default String getHeader(CreditDetailsHeader header) {
        return getHeaderName(header);
    }

    default String getHeaderTitle(CreditDetailsHeader header) {
        return getHeaderName(header);
    }

    /**
     * The three limit names each map to a different title: contractLimit to getLimitContractTitle,
     * currentLimit to getLimitCurrentTitle, and unknownLimit to the plain getLimitTitle.
     */
    default String contractLimit() {
        return getLimitContractTitle();
    }

    default String currentLimit() {
        return getLimitCurrentTitle();
    }

    default String unknownLimit() {
        return getLimitTitle();
    }

    /**
     * Product names split in two: getLabel and getAlternativeTitle read getVipProductName, while
     * findLabel and getTitle read getMsbProductName, so the same type string can give two
     * different names.
     */
    default String getLabel(String type) {
        return getVipProductName(type);
    }

    default String findLabel(String type) {
        return getMsbProductName(type);
    }

    default String getTitle(String type) {
        return getMsbProductName(type);
    }

    /** The VIP title (CreditDealDetailsMapperBase.useAlternativeTitle is true for VIP clients). */
    default String getAlternativeTitle(String type) {
        return getVipProductName(type);
    }

    default String getAccountNumberTitle() {
        return getAccountOfRepaymentTitle();
    }

    /**
     * The date string reaches getCreditPercentsOnDateTitle as is; nothing here parses or formats
     * it.
     */
    default String getAccruedInterestTitle(String date) {
        return getCreditPercentsOnDateTitle(date);
    }

    default String getCreditBalanceTitle() {
        return getBodyTitle();
    }

    default String getCreditCurrencyTitle() {
        return getCurrencyTitle();
    }

    /**
     * getDatePeriodTitle and getPeriodTitle both give getContractPeriodTitle.
     */
    default String getDatePeriodTitle() {
        return getContractPeriodTitle();
    }

    default String getPeriodTitle() {
        return getContractPeriodTitle();
    }

    default String getDateTitle() {
        return getContractDateTitle();
    }

    /**
     * Three interest-on-date texts stay distinct: getEstimatedInterestOnDate reads
     * getProjectedInterestOnDate, getEstimatedInterestTitle reads getEstimatedPercentsTitle, and
     * getInterestOnTitle reads getInterestOnDate.
     */
    default String getEstimatedInterestOnDate(String date) {
        return getProjectedInterestOnDate(date);
    }

    default String getEstimatedInterestTitle(String date) {
        return getEstimatedPercentsTitle(date);
    }

    default String getInterestOnTitle(String date) {
        return getInterestOnDate(date);
    }

    default String getMandatoryPaymentBodyTitle() {
        return getObligatoryPaymentBodyTitle();
    }

    default String getMandatoryPaymentTitle() {
        return getObligatoryPaymentTitle();
    }

    default String getOverdueCreditTitle() {
        return getExpiredBodyTitle();
    }

    /**
     * getOverdueMessage, getOverdueNote and getOverdueNotice all return
     * getPresentOverdueDebtMessage.
     */
    default String getOverdueMessage() {
        return getPresentOverdueDebtMessage();
    }

    default String getOverdueNote() {
        return getPresentOverdueDebtMessage();
    }

    default String getOverdueNotice() {
        return getPresentOverdueDebtMessage();
    }

    /**
     * getPaymentDateTitle and getRepaymentDateTitle both return getDatePaymentTitle.
     */
    default String getPaymentDateTitle() {
        return getDatePaymentTitle();
    }

    default String getRepaymentDateTitle() {
        return getDatePaymentTitle();
    }

    default String getPenaltyTitle() {
        return getPenaltyFeeTitle();
    }

    default String getRequiredIncomeNotice(String amount) {
        return getOverdraftAccRequiredIncomeMessage(amount);
    }

    /**
     * Total debt texts come from three sources: getTotalDebtOnDate(date) reads
     * getTotalDebtForDate, getTotalDebtTodayTitle(date) and getTotalDebtTitle(date) read
     * getGeneralDebtOnContractTitle, and the no-argument getTotalDebtTitle() reads
     * getGeneralDebtContractTitle, so the overload chosen decides the text.
     */
    default String getTotalDebtOnDate(String date) {
        return getTotalDebtForDate(date);
    }

    default String getTotalDebtTodayTitle(String date) {
        return getGeneralDebtOnContractTitle(date);
    }

    default String getTotalDebtTitle() {
        return getGeneralDebtContractTitle();
    }

    default String getTotalDebtTitle(String date) {
        return getGeneralDebtOnContractTitle(date);
    }
}
