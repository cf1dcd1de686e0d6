/*
 * Navigation destination for a regular new payment in NewPaymentByRequisitesFragment. An optional
 * error travels with it.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.core.entity.PaymentSourceEntity;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import app.payment.injection.NewPaymentByRequisitesFragment;

public class NewPaymentScreen extends FragmentScreen {

    protected final Company company;
    protected final Payment payment;
    private final PaymentSourceEntity source;
    /**
     * Null when the three-argument constructor is used, because that constructor delegates with
     * null.
     */
    private final Throwable error;

    public NewPaymentScreen(Company company, Payment payment, PaymentSourceEntity source) {
        this(company, payment, source, null);
    }

    public NewPaymentScreen(Company company, Payment payment, PaymentSourceEntity source, Throwable error) {
        this.company = company;
        this.payment = payment;
        this.source = source;
        this.error = error;
    }

    @Override
    public Fragment getFragment() {
        // The literal false separates this call from BudgetPaymentScreen, which passes true with
        // otherwise identical arguments.
        return NewPaymentByRequisitesFragment.newPaymentInstance(company, payment, source, false, error);
    }

    @Override
    public String getScreenKey() {
        return "new payment screen";
    }
}
