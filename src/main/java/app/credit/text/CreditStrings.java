/*
 * Supplies the credit-details texts of CreditDetailsLabels from Android string resources. Fixed
 * captions use ids from StringResourceIds. Date-dependent titles format a date string the caller
 * has already formatted. Product names for MSB and VIP types are found by building a resource name
 * and calling getIdentifier, falling back to an unknown-product name. getHeaderName maps each
 * CreditDetailsHeader constant to its caption.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.CreditDetailsLabels;
import app.mapper.StringResourceIds;
import ua.renlalix.cb.core.entity.CreditDetailsHeader;

public class CreditStrings implements CreditDetailsLabels {

    private final AppContextProvider context;
    /**
     * Read once in the constructor because the getIdentifier lookups for product names need the
     * owning package.
     */
    private final String packageName;

    public CreditStrings(AppContextProvider context) {
        this.context = context;
        this.packageName = context.getContext().getPackageName();
    }

    @Override
    public String getBodyTitle() {
        return context.getContext().getString(StringResourceIds.credit_body_title);
    }

    @Override
    public String getPenaltyFeeTitle() {
        return context.getContext().getString(StringResourceIds.credit_penalty_fee_title);
    }

    @Override
    public String getGeneralDebtContractTitle() {
        return context.getContext().getString(StringResourceIds.credit_general_debt_contract_title);
    }

    @Override
    public String getObligatoryPaymentBodyTitle() {
        return context.getContext().getString(StringResourceIds.credit_obligatory_payment_body_title);
    }

    @Override
    public String getExpiredBodyTitle() {
        return context.getContext().getString(StringResourceIds.credit_expired_body_title);
    }

    @Override
    public String getCreditPercentsOnDateTitle(String date) {
        // date is inserted as given; this method does no date formatting.
        return context.getContext().getString(StringResourceIds.credit_credit_percents_on_date_title, date);
    }

    @Override
    public String getContractDateTitle() {
        return context.getContext().getString(StringResourceIds.credit_contract_date_title);
    }

    @Override
    public String getPresentOverdueDebtMessage() {
        return context.getContext().getString(StringResourceIds.credit_present_overdue_debt_message);
    }

    @Override
    public String getDatePaymentTitle() {
        return context.getContext().getString(StringResourceIds.credit_date_payment_title);
    }

    @Override
    public String getAccountOfRepaymentTitle() {
        return context.getContext().getString(StringResourceIds.credit_account_of_repayment_title);
    }

    @Override
    public String getContractPeriodTitle() {
        return context.getContext().getString(StringResourceIds.credit_contract_period_title);
    }
    @Override
    public String getMsbProductName(String type) {
        // type is appended unchanged, with no case conversion. For example, type "abc" looks up
        // credit_name_msb_product_abc.
        String fieldName = "credit_name_msb_product_" + type;
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        // getIdentifier returns 0 when no such resource exists. In that case the generic
        // unknown-product name is returned, so a type with no resource still gets text.
        return resId == 0 ? context.getContext().getString(StringResourceIds.credit_name_product_unknown)
                : context.getContext().getString(resId);
    }


    @Override
    public String getProjectedInterestOnDate(String date) {
        // Like the other date titles, this takes a date already formatted by the caller.
        return context.getContext().getString(StringResourceIds.credit_projected_interest_on_date, date);
    }

    @Override
    public String getOverdueCommissionTitle() {
        return context.getContext().getString(StringResourceIds.credit_overdue_commission_title);
    }

    @Override
    public String getObligatoryPaymentTitle() {
        return context.getContext().getString(StringResourceIds.credit_obligatory_payment_title);
    }

    @Override
    public String getTotalDebtForDate(String date) {
        return context.getContext().getString(StringResourceIds.credit_total_debt_for_date, date);
    }

    @Override
    public String getLimitTitle() {
        return context.getContext().getString(StringResourceIds.credit_limit_title);
    }

    @Override
    public String getCommissionTitle() {
        return context.getContext().getString(StringResourceIds.credit_commission_title);
    }

    @Override
    public String getContractNumberTitle() {
        return context.getContext().getString(StringResourceIds.credit_contract_number_title);
    }
    @Override
    public String getHeaderName(CreditDetailsHeader key) {
        // Each listed header maps to a fixed resource. Adding a constant to CreditDetailsHeader
        // needs a new case here, or that constant falls to default.
        switch (key) {
            case WARNING:
                return context.getContext().getString(StringResourceIds.credit_warning);
            case MANDATORY_PAYMENT_OF_THE_LOAN_AMOUNT:
                return context.getContext().getString(StringResourceIds.credit_mandatory_payment_of_the_loan_amount);
            case MANDATORY_INTEREST_PAYMENT:
                return context.getContext().getString(StringResourceIds.credit_mandatory_interest_payment);
            case CONTRACT_EXTENSION_FEE:
                return context.getContext().getString(StringResourceIds.credit_contract_extension_fee);
            case OVERDRAFT_LIMIT:
                return context.getContext().getString(StringResourceIds.credit_overdraft_limit);
            case EXTENSION_FEE:
                return context.getContext().getString(StringResourceIds.credit_extension_fee);
            case CONTRACT_TERM:
                return context.getContext().getString(StringResourceIds.credit_contract_term);
            case INTEREST_RATE:
                return context.getContext().getString(StringResourceIds.credit_interest_rate);
            case AVAILABLE:
                return context.getContext().getString(StringResourceIds.credit_available);
            case CONTRACT:
                return context.getContext().getString(StringResourceIds.credit_contract);
            case REPAYMENT_ACCOUNT:
                return context.getContext().getString(StringResourceIds.credit_repayment_account);
            case LOAN_CURRENCY:
                return context.getContext().getString(StringResourceIds.credit_loan_currency);
            case LOAN_DEBT:
                return context.getContext().getString(StringResourceIds.credit_loan_debt);
            case OVERDUE_DEBT_EXPIRED_BODY:
                return context.getContext().getString(StringResourceIds.credit_overdue_debtexpired_body);
            case OVERDUE_INTEREST:
                return context.getContext().getString(StringResourceIds.credit_overdue_interest);
            case FINE:
                return context.getContext().getString(StringResourceIds.credit_fine);
            case DATE_OF_PAYMENT:
                return context.getContext().getString(StringResourceIds.credit_date_of_payment);
            case CURRENT_LIMIT:
                return context.getContext().getString(StringResourceIds.credit_current_limit);
            // Headers not listed above give null, so callers must handle a null name.
            default:
                return null;
        }
    }

    @Override
    public String getEstimatedPercentsTitle(String date) {
        return context.getContext().getString(StringResourceIds.credit_estimated_percents_title, date);
    }

    @Override
    public String getVipProductName(String type) {
        // Same lookup as getMsbProductName, using the VIP prefix; type "abc" looks up
        // credit_name_vip_product_abc.
        String fieldName = "credit_name_vip_product_" + type;
        int resId = context.getResources2().getIdentifier(fieldName, "string", packageName);
        // A missing resource (id 0) gives the unknown-product name instead of failing.
        return resId == 0 ? context.getContext().getString(StringResourceIds.credit_name_product_unknown)
                : context.getContext().getString(resId);
    }

    @Override
    public String getLimitContractTitle() {
        return context.getContext().getString(StringResourceIds.credit_limit_contract_title);
    }

    @Override
    public String getOverdraftAccRequiredIncomeMessage(String amount) {
        // amount is expected to be preformatted text and is placed into the message as is.
        return context.getContext().getString(StringResourceIds.overdraft_acc_required_income_message, amount);
    }

    @Override
    public String getOverduePercentsTitle() {
        return context.getContext().getString(StringResourceIds.credit_overdue_percents_title);
    }

    @Override
    public String getAvailableTitle() {
        return context.getContext().getString(StringResourceIds.credit_available_title);
    }

    @Override
    public String getGeneralDebtOnContractTitle(String date) {
        // The date is a format argument, unlike getGeneralDebtContractTitle, which takes none.
        return context.getContext().getString(StringResourceIds.credit_general_debt_on_contract_title, date);
    }

    @Override
    public String getCurrencyTitle() {
        return context.getContext().getString(StringResourceIds.credit_currency_title);
    }

    @Override
    public String getInterestOnDate(String date) {
        return context.getContext().getString(StringResourceIds.credit_interest_on_date, date);
    }

    @Override
    public String getLimitCurrentTitle() {
        return context.getContext().getString(StringResourceIds.credit_limit_current_title);
    }

    @Override
    public String getZeroDateTitle() {
        return context.getContext().getString(StringResourceIds.credit_zero_date_title);
    }
}
