/*
 * Builds the credit-conditions and credit-order texts of CreditOrderLabels from Android resources.
 * Fixed captions and templates come from ids in StringResourceIds or MessageResourceIds. Names for
 * enum values (real-estate markets, conditions, pledges, company data, manufacturers, schedules,
 * request names, product icons) are resolved at run time: the code joins a fixed prefix with the
 * constant's name and looks the result up with getIdentifier in this app's package. The order send
 * messages are plural resources driven by the counts in a MultipleActionResult.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.CreditOrderLabels;
import app.mapper.MessageResourceIds;
import app.mapper.StringResourceIds;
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

public class CreditConditionsStrings implements CreditOrderLabels {

    private final AppContextProvider context;
    /**
     * Cached once in the constructor because every getIdentifier lookup below needs the package
     * that owns the resources.
     */
    private final String packageName;

    public CreditConditionsStrings(AppContextProvider context) {
        this.context = context;
        this.packageName = context.getContext().getPackageName();
    }

    @Override
    public String getNewOrderDetailTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_new_order_detail_title);
    }

    @Override
    public String getAvailable579Suffix(CreditOrderGroupEntity conditionGroup) {
        // Only AVAILABLE_579 yields text, and the format adds a leading space so callers can
        // append the result straight after a name. Every other group gets an empty string, never
        // null.
        return conditionGroup == CreditOrderGroupEntity.AVAILABLE_579
                ? String.format(" %s", context.getContext().getString(StringResourceIds.credit_conditions_order_extend_name_available_579))
                : "";
    }

    @Override
    public String getOrTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_or_title);
    }

    @Override
    public String getEquivalentThousandTitle(String amount) {
        // amount is inserted already formatted; this method does no number formatting itself.
        return context.getContext().getString(StringResourceIds.credit_conditions_equivalent_thousand_title, amount);
    }

    @Override
    public String getGracePeriodTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_days_grace_period_title);
    }

    @Override
    public String getRealEstateMarketName(CreditOrderRealEstateMarketEntity realEstateMarket) {
        // The resource name is the prefix plus the lower-cased constant name. For example, a
        // constant named FOO_BAR looks up credit_conditions_real_estate_market_name_foo_bar.
        String fieldName = "credit_conditions_real_estate_market_name_" + realEstateMarket.name().toLowerCase();
        // Precondition: a string resource with that exact name must exist, because the id returned
        // here goes straight to getString.
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }

    @Override
    public String getMaxEmployeesMessage(int count) {
        // count is a plain format argument here, not a plural selector.
        return context.getContext().getString(StringResourceIds.credit_conditions_max_employees_count_message, count);
    }

    @Override
    public String getOrderGroupName(CreditOrderGroupEntity conditionGroup) {
        // Maps the four listed groups to fixed resources. Any other constant reaches default and
        // yields null, so callers must allow for null.
        switch (conditionGroup) {
            case ALL:
                return context.getContext().getString(StringResourceIds.credit_order_group_all_name);
            case AVAILABLE_579:
                return context.getContext().getString(StringResourceIds.credit_order_group_available_579_name);
            case REPLENISHMENT_OF_WORKING_CAPITAL:
                return context.getContext().getString(StringResourceIds.credit_order_group_replenishment_of_working_capital_name);
            case ACQUISITION_OF_FIXED_ASSETS:
                return context.getContext().getString(StringResourceIds.credit_order_group_acquisition_of_fixed_assets_name);
            default:
                return null;
        }
    }

    @Override
    public String getDependingOnTermTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_depending_on_term_title);
    }

    @Override
    public String getWithoutRestrictionsTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_without_restrictions_title);
    }

    @Override
    public String getWithoutInsurancePaymentsTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_without_insurance_payments_title);
    }

    @Override
    public String getAndTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_and_title);
    }

    @Override
    public String getConditionName(CreditOrderConditionEntity creditOrderCondition) {
        // Same prefix-plus-lower-cased-name lookup as getRealEstateMarketName, using the condition
        // prefix. The resource must exist.
        String fieldName = "credit_conditions_condition_name_" + creditOrderCondition.name().toLowerCase();
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }

    @Override
    public String getSendOrderFailureMessage(MultipleActionResult<CreditOrderEntity> result) {
        // The result's error must be non-null, because its message is read without a check.
        Throwable error = result.getError();
        // The failure count chooses the plural form and is the first format argument, followed by
        // the original count and the error text. For example, 2 failures out of 5 fill in 2, 5 and
        // the message.
        return context.getContext().getResources().getQuantityString(MessageResourceIds.send_order_failure, result.getFailureCount(),
                result.getFailureCount(), result.getOriginalCount(), error.getMessage());
    }

    @Override
    public String getPledgeName(CreditOrderPledgeEntity creditOrderPledge) {
        // Same lookup pattern, using the pledge prefix.
        String fieldName = "credit_conditions_pledge_name_" + creditOrderPledge.name().toLowerCase();
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }

    @Override
    public int getProductIconId(CreditProductCode productCode) {
        // Returns the raw drawable id rather than a string. A product with no matching
        // credit_<name> drawable gives 0, which the caller has to handle.
        String fieldName = "credit_" + productCode.name().toLowerCase();
        return context.getResources2().getIdentifier(fieldName, "drawable", packageName);
    }

    @Override
    public String getCompanyDataName(CreditOrderCompanyDataEntity companyData) {
        // Same lookup pattern, using the company-data prefix.
        String fieldName = "credit_conditions_company_data_name_" + companyData.name().toLowerCase();
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }

    @Override
    public String getAmountMessage(String formattedAmount) {
        return context.getContext().getString(StringResourceIds.credit_conditions_amount_message, formattedAmount);
    }

    @Override
    public String getWithoutInsuranceForSecurityTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_without_insurance_payments_for_security_title);
    }

    @Override
    public String getDependsOnCurrencyTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_depends_on_currency_title);
    }

    @Override
    public String getCompleteOrderMessage(MultipleActionResult<CreditOrderEntity> result) {
        // Precondition: the result list holds at least one order, since the id of element 0 is put
        // into the message.
        String firstOrderId = result.getList().get(0).getId();
        // The success count picks the plural form and is the first argument; the first order's id
        // is the second.
        return context.getContext().getResources().getQuantityString(MessageResourceIds.send_credit_order_complete,
                result.getSuccessCount(), result.getSuccessCount(), firstOrderId);
    }

    @Override
    public String getWithoutLimitsTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_without_limits_title);
    }

    @Override
    public String getFieldName(String fieldId) {
        // fieldId is appended as given, with no case change, so it must already match the
        // resource-name suffix exactly.
        String fieldName = "credit_conditions_field_name_" + fieldId;
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }

    @Override
    public String getFromTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_from_title);
    }

    @Override
    public String getDownPaymentFromPercentTitle(String percent) {
        return context.getContext().getString(StringResourceIds.credit_conditions_down_payment_from_percent_title, percent);
    }

    @Override
    public String getUpToYearsTitle(String years) {
        return context.getContext().getString(StringResourceIds.credit_conditions_up_to_years_title, years);
    }

    @Override
    public String getUpToTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_up_to_title);
    }

    @Override
    public String getManufacturerName(CreditOrderManufacturerEntity manufacturer) {
        // Same lookup pattern, using the manufacturer prefix.
        String fieldName = "credit_conditions_manufacturer_name_" + manufacturer.name().toLowerCase();
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }

    @Override
    public String getOrderCreateCommonAmountUah(String formatAmount) {
        return context.getContext().getString(StringResourceIds.credit_conditions_order_create_common_amount_uah, formatAmount);
    }

    @Override
    public String getFinInfoNoticeMessage() {
        return context.getContext().getString(StringResourceIds.credit_conditions_fin_info_notice_message);
    }

    @Override
    public String getPerMonthTitle() {
        return context.getContext().getString(StringResourceIds.credit_conditions_per_month_title);
    }

    @Override
    public String getRequestName(CreditProductCode productCode, boolean isVip) {
        // Unlike the other lookups, this one upper-cases the constant name. With isVip true,
        // "_vip" is appended, so a constant FOO gives credit_request_name_FOO_vip, and with isVip
        // false it gives credit_request_name_FOO.
        String fieldName = "credit_request_name_" + productCode.name().toUpperCase();
        fieldName += isVip ? "_vip" : "";
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }


    @Override
    public String getScheduleName(CreditOrderScheduleEntity schedule) {
        // Same lookup pattern, using the schedule prefix.
        String fieldName = "credit_conditions_schedule_name_" + schedule.name().toLowerCase();
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        return context.getContext().getString(resId);
    }
}
