/*
 * Navigation destination for a new payment built from an invoice string, shown in
 * NewPaymentByRequisitesFragment. An optional error travels with it.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import app.payment.injection.NewPaymentByRequisitesFragment;

public class NewPaymentByInvoiceScreen extends FragmentScreen {

    protected final Company company;
    protected final Payment payment;
    protected final String invoice;
    /**
     * Null when the three-argument constructor is used, because that constructor delegates with
     * null.
     */
    private final Throwable error;

    public NewPaymentByInvoiceScreen(Company company, Payment payment, String invoice) {
        this(company, payment, invoice, null);
    }

    public NewPaymentByInvoiceScreen(Company company, Payment payment, String invoice, Throwable error) {
        this.company = company;
        this.payment = payment;
        this.invoice = invoice;
        this.error = error;
    }

    @Override
    public Fragment getFragment() {
        // Uses the invoice factory of the fragment that the budget-document and plain payment
        // screens also use.
        return NewPaymentByRequisitesFragment.newInvoiceInstance(company, payment, invoice, error);
    }

    @Override
    public String getScreenKey() {
        return "NewPaymentByInvoiceScreen";
    }
}
