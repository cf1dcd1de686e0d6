/*
 * Turns the argument bundle of a by-requisites payment fragment into the objects its screen needs:
 * the payment form state, a validator over that state, the optional stored error and a template
 * repository for the same company. provideNewPaymentData picks the payment first, copies the
 * remaining flags and the reference onto the state, and only then chooses the destination limit
 * from the budget flag, session settings and the payment's own fields. Every provider reads the
 * fragment arguments through requireArguments at call time.
 */
package ua.renlalix.cb.ui.payment_new_by_requisites;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.SessionData;
import app.core.ThrowingPredicate;
import app.labels.RateLabels;
import app.payment.model.PaymentInternalType;
import app.payment.injection.NewPaymentByRequisitesFragment;
import app.statement.template.TemplateRepository;
import app.statement.template.TemplateRepositoryImpl;
import app.util.Maybe;

import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.ui.core.models.DestinationLimit;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;

public class NewPaymentByRequisitesModule {

	/**
	 * A template argument wins over a payment argument, which wins over a blank payment;
	 * setTemplate and setBlank mark which path was taken, and the payment-argument path sets
	 * neither.
	 */
	PaymentFormState provideNewPaymentData(SessionData config, NewPaymentByRequisitesFragment fragment) {
		final Bundle arguments = fragment.requireArguments();
		final PaymentFormState newPaymentData = new PaymentFormState((Company) arguments.getParcelable(Company.TAG));
		Payment payment;

		if (arguments.getParcelable(Template.TAG) != null) {
			payment = arguments.getParcelable(Template.TAG);

			if (!(payment instanceof Template)) {
				final Payment template = payment;

				// A plain Payment stored under the template key is passed to Template's
				// constructor, so in this branch payment always holds a Template.
				payment = new Template(template);
			}

			newPaymentData.setTemplate(true);
		} else {
			payment = arguments.getParcelable(Payment.TAG);

			if (payment != null) {
				// Only payments that report adding to templates as enabled get that option turned
				// on; the rest keep the value they arrived with.
				if (payment.isEnableAddToTemplates()) {
					payment.setAddToTemplates(true);
				}
			} else {
				payment = new Payment();
				newPaymentData.setBlank(true);
			}
		}

		newPaymentData.setSourceEntity((PaymentSourceEntity) arguments.getSerializable(PaymentSourceEntity.TAG));
		newPaymentData.setInvoicePayment(arguments.getBoolean(NewPaymentByRequisitesFragment.KEY_IS_INVOICE_PAYMENT));
		newPaymentData.setPaymentByBudgetDocument(arguments.getBoolean(NewPaymentByRequisitesFragment.KEY_BY_BUDGET_DOCUMENT_PAYMENT));
		newPaymentData.setReference(arguments.getString(NewPaymentByRequisitesFragment.KEY_DOCUMENT_ID));
		newPaymentData.setPayment(payment);

		// The budget flag with structured budget available forces it unless struct is optional here
		// and allowed. Without it available the limit is plain budget.
		if (arguments.getBoolean(NewPaymentByRequisitesFragment.KEY_IS_BUDGET, false)) {
			if (config.isBudgetStructuralAvailable()) {
				// Example: budget flag set, structured budget available, struct neither forced nor
				// fixed and a non-struct payment type gives BUDGET_STRUCT only when
				// isStructAllowed; otherwise the limit keeps the state's own value.
				if (!newPaymentData.isStructForced()
						&& payment.getInternalType() != PaymentInternalType.BUDGET_STRUCT
						&& !newPaymentData.isStructFixed()) {
					if (newPaymentData.isStructAllowed()) {
						newPaymentData.setDestinationLimit(DestinationLimit.BUDGET_STRUCT);
					}
				} else {
					newPaymentData.setDestinationLimit(DestinationLimit.BUDGET_STRUCT);
				}
			} else {
				newPaymentData.setDestinationLimit(DestinationLimit.BUDGET);
			}
		} else {
			// Without the budget flag, available structured budget is still selected when the
			// payment's type or struct fields show it.
			if (config.isBudgetStructuralAvailable()) {
				// This check and the field check below only ever set BUDGET_STRUCT and never clear
				// it, so a BUDGET_STRUCT payment keeps that limit even when struct is not allowed.
				if (payment.getInternalType() == PaymentInternalType.BUDGET_STRUCT) {
					newPaymentData.setDestinationLimit(DestinationLimit.BUDGET_STRUCT);
				}

				if (newPaymentData.isStructAllowed()) {
					// A "bs" payment type or any filled struct field marks a structured budget payment
					if ("bs".equalsIgnoreCase(payment.getPaymentType())
							|| !TextUtils.isEmpty(payment.getStructCode())
							|| !TextUtils.isEmpty(payment.getStructCategory())
							|| !TextUtils.isEmpty(payment.getStructType())) {
						newPaymentData.setDestinationLimit(DestinationLimit.BUDGET_STRUCT);
					}
				}
			}
		}

		return newPaymentData;
	}

	ThrowingPredicate<PaymentFormState> provideValidator(Context context, SessionData config) {
		return new PaymentValidator(context, config);
	}

	Maybe<Throwable> provideThrowableOptional(NewPaymentByRequisitesFragment fragment) {
		return Maybe.ofNullable((Throwable) fragment.requireArguments().getSerializable(NewPaymentByRequisitesFragment.KEY_EXCEPTION));
	}

	TemplateRepository provideDelegate(RateLabels rateLabels, NewPaymentByRequisitesFragment fragment) {
		// Reads the same company argument that provideNewPaymentData passes to the form state, so
		// templates and the form refer to one company.
		return new TemplateRepositoryImpl(rateLabels, (Company) fragment.requireArguments().getParcelable(Company.TAG));
	}
}
