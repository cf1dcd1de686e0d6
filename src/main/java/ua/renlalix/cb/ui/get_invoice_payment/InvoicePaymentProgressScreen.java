/*
 * Navigation screen that holds one document id and creates a new progress fragment for it on each
 * getFragment call.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

public class InvoicePaymentProgressScreen extends FragmentScreen {

    private final String documentId;

    public InvoicePaymentProgressScreen(String documentId) {
        this.documentId = documentId;
    }

    @Override
    public Fragment getFragment() {
        return InvoicePaymentProgressFragment.newInstance(documentId);
    }

    @Override
    public String getScreenKey() {
        // A fixed key, so every instance has the same key whatever its document id.
        return "progress fragment screen";
    }
}
