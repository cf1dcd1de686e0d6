/*
 * Builds the per-screen objects for a payment by account: the form state read from the fragment's
 * arguments, the validator, and any error passed in through those arguments. The two
 * fragment-based methods read the arguments with requireArguments, so they must run only after the
 * fragment's arguments are set.
 */
package ua.renlalix.cb.ui.payment_new_by_account;

import android.content.Context;
import android.os.Bundle;

import app.core.ThrowingPredicate;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.ui.payment_new_by_requisites.PaymentFormState;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import jalrerex.JalreRexFragment;

import app.util.Maybe;

import app.payment.injection.NewPaymentByRequisitesFragment;

public class JalreRexModule {
    PaymentFormState createPaymentData(JalreRexFragment fragment, ResourceProvider resourceProvider) {
        // requireArguments throws if the fragment has no arguments bundle.
        Bundle arguments = fragment.requireArguments();
        Company company = arguments.getParcelable(Company.TAG);
        PaymentFormState data = new PaymentFormState(company);
        Payment payment = arguments.getParcelable(Payment.TAG);
        // An incoming payment is handed to the Payment constructor instead of being used directly.
        // Without one, the form is marked new and starts from a blank Payment whose destination is
        // the default string resource.
        if (payment != null) {
            data.setPayment(new Payment(payment));
        } else {
            data.setNewPayment(true);
            payment = new Payment();
            payment.setPayment_destination(resourceProvider.getString(R.string.new_payment_by_account_default_destination));
            data.setPayment(payment);
        }
        // getSerializable returns null when the key is missing, so the form state may get a null
        // source.
        PaymentSourceEntity source = (PaymentSourceEntity) arguments.getSerializable(PaymentSourceEntity.TAG);
        data.setSourceEntity(source);
        return data;
    }

    ThrowingPredicate<PaymentFormState> provideValidator(Context context) {
        return new PaymentByAccountValidator(context);
    }

    Maybe<Throwable> provideErrorOptional(JalreRexFragment fragment) {
        // A missing key gives null, which ofNullable turns into an empty Maybe, so
        // ErrorOptionalFactory's non-null check still passes.
        Throwable exception = (Throwable) fragment.requireArguments().getSerializable(NewPaymentByRequisitesFragment.KEY_EXCEPTION);
        return Maybe.ofNullable(exception);
    }
}
