/*
 * Returns the fixed captions for the credit-limit product kinds, each read as a string resource
 * through the AppContextProvider's Context on every call. It takes no arguments and keeps no state
 * besides the provider.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.mapper.StringResourceIds;

/**
 * Implements the interface of the same simple name from app.labels; it is written fully qualified
 * so it doesn't clash with this class's own name.
 */
public class CreditLimitStrings implements app.labels.CreditLimitStrings {

	/**
	 * Asked for the Context on each getter call.
	 */
	private final AppContextProvider context;

	public CreditLimitStrings(AppContextProvider context) {
		this.context = context;
	}

	@Override
	public String getGuaranteedPaymentTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_guaranteed_payment_title);
	}

	@Override
	public String getCompensationLoanTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_ctx_loan_with_compensation_title);
	}

	@Override
	public String getSpecialTitle() {
		return context.getContext().getString(StringResourceIds.credit_limits_special_title);
	}

	@Override
	public String getRenewableLineTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_renewable_line_title);
	}

	@Override
	public String getOnAccountTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_on_account_title);
	}

	@Override
	public String getInvestmentLoanTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_investment_loan_title);
	}

	@Override
	public String getKubOnBailTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_kub_on_bail_title);
	}

	@Override
	public String getReplenishmentTitle() {
		return context.getContext().getString(StringResourceIds.credit_limits_replenishment_title);
	}

	@Override
	public String getEntrepreneurialTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_entrepreneurial_title);
	}

	@Override
	public String getKubTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_kub_title);
	}

	@Override
	public String getBusinessMortgageTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_business_mortgage_title);
	}

	@Override
	public String getFinancialLeasingTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_financial_leasing_title);
	}

	@Override
	public String getWarrantyTitle() {
		return context.getContext().getString(StringResourceIds.credit_limit_warranty_title);
	}
}
