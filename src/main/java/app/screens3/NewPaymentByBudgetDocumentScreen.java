/*
 * Navigation destination for a new payment built from a budget document string, shown in
 * NewPaymentByRequisitesFragment. An optional error travels with it.
 */
package app.screens3;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.Payment;

import app.payment.injection.NewPaymentByRequisitesFragment;

public class NewPaymentByBudgetDocumentScreen extends FragmentScreen {

    protected final Company company;
    protected final Payment payment;
    protected final String document;
    /**
     * Null when the three-argument constructor is used, because that constructor delegates with
     * null.
     */
    private final Throwable error;

    public NewPaymentByBudgetDocumentScreen(Company company, Payment payment, String document) {
        this(company, payment, document, null);
    }

    public NewPaymentByBudgetDocumentScreen(Company company, Payment payment, String document, Throwable error) {
        this.company = company;
        this.payment = payment;
        this.document = document;
        this.error = error;
    }

    @Override
    public Fragment getFragment() {
        // Uses the budget-document factory, so the document string is what separates this screen
        // from the invoice and plain payment screens, which share the same fragment class.
        return NewPaymentByRequisitesFragment.newBudgetDocumentInstance(company, payment, document, error);
    }

    @Override
    public String getScreenKey() {
        return "NewPaymentByBudgetDocumentScreen";
    }
}
