/*
 * Supplies the credit menu, repayment screen and validation texts of ButtonHandler from string
 * resources. Only getRepayDestination takes arguments; the rest return fixed captions, read
 * through the provider's Context on each call.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.ButtonHandler;
import app.mapper.StringResourceIds;

public class CreditRepayStrings implements ButtonHandler {

	/**
	 * Source of the Context for every lookup; no strings are cached.
	 */
	private final AppContextProvider context;

	public CreditRepayStrings(AppContextProvider context) {
		this.context = context;
	}

	@Override
	public String getLimitsTitle() {
		return context.getContext().getString(StringResourceIds.credit_limits_title);
	}

	@Override
	public String getDealsTitle() {
		return context.getContext().getString(StringResourceIds.credit_deals_title);
	}

	@Override
	public String getRepayValidationAmountMessage() {
		return context.getContext().getString(StringResourceIds.credit_repay_validation_amount_message);
	}

	@Override
	public String getRequestsTitle() {
		return context.getContext().getString(StringResourceIds.credit_requests_title);
	}

	@Override
	public String getRepayButtonTitle() {
		return context.getContext().getString(StringResourceIds.credit_repay_button_title);
	}

	@Override
	public String getRepayDestination(String amount, String currency) {
		// amount and currency are the first and second format arguments in that order, so the
		// resource's placeholders must expect them in that order.
		return context.getContext().getString(StringResourceIds.credit_repay_destination, amount, currency);
	}

	@Override
	public String getRepayFailureMessage() {
		return context.getContext().getString(StringResourceIds.credit_repay_failure_message);
	}

	@Override
	public String getFullRepayAmountTitle() {
		return context.getContext().getString(StringResourceIds.credit_amount_to_full_repay_title);
	}

	@Override
	public String getRepayTitle() {
		return context.getContext().getString(StringResourceIds.credit_repay_title);
	}

	@Override
	public String getRepayAccountSelectMessage() {
		return context.getContext().getString(StringResourceIds.credit_repay_validation_account_need_select_message);
	}

	@Override
	public String getRepayPayerAccountHint() {
		return context.getContext().getString(StringResourceIds.credit_repay_payer_account_hint);
	}

	@Override
	public String getCreditsMenuTitle() {
		return context.getContext().getString(StringResourceIds.credits_menu_title);
	}
}
