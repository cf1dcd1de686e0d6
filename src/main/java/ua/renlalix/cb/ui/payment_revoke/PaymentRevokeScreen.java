/*
 * Navigation screen that holds a Payment and builds a new PaymentRevokeFragment for it through
 * newInstance each time getFragment is called.
 */
package ua.renlalix.cb.ui.payment_revoke;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import ua.renlalix.cb.utils.rest.models.Payment;

public class PaymentRevokeScreen extends FragmentScreen {

    private final Payment payment;

    public PaymentRevokeScreen(Payment payment) {
        this.payment = payment;
    }

    @Override
    public Fragment getFragment() {
        return PaymentRevokeFragment.newInstance(payment);
    }
}
