/*
 * Declares texts for credit orders: condition groups, conditions, pledges, schedules,
 * manufacturers, real estate markets, company data, amounts, terms and order results, plus an int
 * icon id per product code. Each default method forwards its arguments unchanged to one abstract
 * method, and several defaults share a target, so implementations supply only the abstract methods
 * and every alias follows. Some abstract methods, such as getOrderCreateCommonAmountUah, have no
 * alias at all.
 */
package app.labels;

import ua.renlalix.cb.core.entity.CreditOrderCompanyDataEntity;
import ua.renlalix.cb.core.entity.CreditOrderConditionEntity;
import ua.renlalix.cb.core.entity.CreditOrderEntity;
import ua.renlalix.cb.core.entity.CreditOrderGroupEntity;
import ua.renlalix.cb.core.entity.CreditOrderManufacturerEntity;
import ua.renlalix.cb.core.entity.CreditOrderPledgeEntity;
import ua.renlalix.cb.core.entity.CreditOrderRealEstateMarketEntity;
import ua.renlalix.cb.core.entity.CreditOrderScheduleEntity;
import ua.renlalix.cb.core.entity.CreditProductCode;
import ua.renlalix.cb.core.entity.MultipleActionResult;

public interface CreditOrderLabels {
    String getNewOrderDetailTitle();

    String getAvailable579Suffix(CreditOrderGroupEntity conditionGroup);

    String getOrTitle();

    String getEquivalentThousandTitle(String amount);

    String getGracePeriodTitle();

    String getRealEstateMarketName(CreditOrderRealEstateMarketEntity realEstateMarket);

    String getMaxEmployeesMessage(int count);

    String getOrderGroupName(CreditOrderGroupEntity conditionGroup);

    String getDependingOnTermTitle();

    String getWithoutRestrictionsTitle();

    String getWithoutInsurancePaymentsTitle();

    String getAndTitle();

    String getConditionName(CreditOrderConditionEntity creditOrderCondition);

    String getSendOrderFailureMessage(MultipleActionResult<CreditOrderEntity> result);

    String getPledgeName(CreditOrderPledgeEntity creditOrderPledge);

    /**
     * Returns an int, not a text; getProductIconRes and iconFor give the same value.
     */
    int getProductIconId(CreditProductCode productCode);

    String getCompanyDataName(CreditOrderCompanyDataEntity companyData);

    String getAmountMessage(String formattedAmount);

    String getWithoutInsuranceForSecurityTitle();

    String getDependsOnCurrencyTitle();

    String getCompleteOrderMessage(MultipleActionResult<CreditOrderEntity> result);

    String getWithoutLimitsTitle();

    String getFieldName(String fieldId);

    String getFromTitle();

    String getDownPaymentFromPercentTitle(String percent);

    String getUpToYearsTitle(String years);

    String getUpToTitle();

    String getManufacturerName(CreditOrderManufacturerEntity manufacturer);

    String getOrderCreateCommonAmountUah(String formatAmount);

    String getFinInfoNoticeMessage();

    String getPerMonthTitle();

    /**
     * The name depends on both the product code and the VIP flag; formatProductCode passes both
     * through unchanged.
     */
    String getRequestName(CreditProductCode productCode, boolean isVip);

    String getScheduleName(CreditOrderScheduleEntity schedule);

    /**
     * describeGroup and groupLabel take the same group but give different texts: describeGroup
     * reads getAvailable579Suffix, while groupLabel and getGroupTitle read getOrderGroupName.
     */
    default String describeGroup(CreditOrderGroupEntity group) {
        return getAvailable579Suffix(group);
    }

    default String groupLabel(CreditOrderGroupEntity group) {
        return getOrderGroupName(group);
    }

    default String getGroupTitle(CreditOrderGroupEntity group) {
        return getOrderGroupName(group);
    }

    /**
     * The separator aliases map by word: currencySeparatorLabel gives getAndTitle and
     * rateSeparatorLabel gives getOrTitle.
     */
    default String currencySeparatorLabel() {
        return getAndTitle();
    }

    default String rateSeparatorLabel() {
        return getOrTitle();
    }

    /**
     * rateHeaderLabel gives the depends-on-currency title and termDependentRateLabel the
     * depending-on-term title; they are separate texts.
     */
    default String rateHeaderLabel() {
        return getDependsOnCurrencyTitle();
    }

    default String termDependentRateLabel() {
        return getDependingOnTermTitle();
    }

    default String downPaymentLabel(String percent) {
        return getDownPaymentFromPercentTitle(percent);
    }

    default String equivalentAmountLabel(String amount) {
        return getEquivalentThousandTitle(amount);
    }

    default String format(CreditOrderConditionEntity condition) {
        return getConditionName(condition);
    }

    /**
     * formatAmount does no formatting itself: its string goes straight to getAmountMessage, whose
     * parameter is named formattedAmount.
     */
    default String formatAmount(String amount) {
        return getAmountMessage(amount);
    }

    default String formatCompanyData(CreditOrderCompanyDataEntity companyData) {
        return getCompanyDataName(companyData);
    }

    default String formatProductCode(CreditProductCode productCode, boolean isVip) {
        return getRequestName(productCode, isVip);
    }

    default String formatSchedule(CreditOrderScheduleEntity schedule) {
        return getScheduleName(schedule);
    }

    default String fromLabel() {
        return getFromTitle();
    }

    default String upToLabel() {
        return getUpToTitle();
    }

    default String perMonthLabel() {
        return getPerMonthTitle();
    }

    default String gracePeriodUnitLabel() {
        return getGracePeriodTitle();
    }

    /**
     * termInYearsLabel passes the years string to getUpToYearsTitle, while upToLabel gives the
     * bare up-to title with no number.
     */
    default String termInYearsLabel(String years) {
        return getUpToYearsTitle(years);
    }

    default String withoutInsurancePaymentsLabel() {
        return getWithoutInsurancePaymentsTitle();
    }

    default String withoutInsuranceSecurityLabel() {
        return getWithoutInsuranceForSecurityTitle();
    }

    default String withoutLimitsLabel() {
        return getWithoutLimitsTitle();
    }

    default String withoutRestrictionsLabel() {
        return getWithoutRestrictionsTitle();
    }

    default String getCreateNotice() {
        return getFinInfoNoticeMessage();
    }

    /**
     * getErrorMessage and getSuccessMessage both take the whole MultipleActionResult of orders and
     * hand it to getSendOrderFailureMessage and getCompleteOrderMessage, which decide what to read
     * from it.
     */
    default String getErrorMessage(MultipleActionResult<CreditOrderEntity> result) {
        return getSendOrderFailureMessage(result);
    }

    default String getSuccessMessage(MultipleActionResult<CreditOrderEntity> result) {
        return getCompleteOrderMessage(result);
    }

    /**
     * getMaxCountHint passes the count as an int to getMaxEmployeesMessage.
     */
    default String getMaxCountHint(int count) {
        return getMaxEmployeesMessage(count);
    }

    default String getOrderDetailsTitle() {
        return getNewOrderDetailTitle();
    }

    default int getProductIconRes(CreditProductCode productCode) {
        return getProductIconId(productCode);
    }

    default int iconFor(CreditProductCode productCode) {
        return getProductIconId(productCode);
    }

    default String pledgeTypeName(CreditOrderPledgeEntity pledge) {
        return getPledgeName(pledge);
    }

    default String realEstateMarketName(CreditOrderRealEstateMarketEntity realEstateMarket) {
        return getRealEstateMarketName(realEstateMarket);
    }

    /**
     * translate gives a form field's name by its id through getFieldName.
     */
    default String translate(String fieldId) {
        return getFieldName(fieldId);
    }
}
