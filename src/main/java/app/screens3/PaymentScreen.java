/*
 * Navigation destination for viewing a payment. The readOnly flag chosen by the caller is
 * forwarded to PaymentFragment together with the payment.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import app.payment.inject.PaymentFragment;
import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentScreen extends FragmentScreen {

    private final Payment payment;
    private final boolean readOnly;

    public PaymentScreen(Payment payment, boolean readOnly) {
        this.payment = payment;
        this.readOnly = readOnly;
    }

    @Override
    public Fragment getFragment() {
        return PaymentFragment.newInstance(payment, readOnly);
    }
}
