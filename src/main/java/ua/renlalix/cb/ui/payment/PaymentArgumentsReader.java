/*
 * Builds the payment screen's view-model input from the fragment's argument bundle, reading the
 * parcelled payment and the cancel and copy flags into one value object.
 */
package ua.renlalix.cb.ui.payment;

import app.payment.inject.PaymentFragment;

import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentArgumentsReader {

	PaymentViewModelData readViewModelData(PaymentFragment fragment) {
		Payment payment = fragment.getArguments().getParcelable(Payment.TAG);
		boolean isEnableCancel = fragment.getArguments().getBoolean(PaymentFragment.ENABLE_CANCEL);
		boolean isEnableCopy = fragment.getArguments().getBoolean(PaymentFragment.ENABLE_COPY);
		return new PaymentViewModelData(payment, isEnableCancel, isEnableCopy);
	}

}
