/*
 * Navigation destination for one payment invoice. It passes the stored invoice unchanged to
 * InvoiceFragment whenever a fragment is built.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import invoice.InvoiceFragment;
import app.base.FragmentScreen;
import ua.renlalix.cb.utils.rest.models.PaymentInvoice;

public class PaymentInvoiceScreen extends FragmentScreen {

    private final PaymentInvoice invoice;

    public PaymentInvoiceScreen(PaymentInvoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public Fragment getFragment() {
        return InvoiceFragment.newInstance(invoice);
    }
}
