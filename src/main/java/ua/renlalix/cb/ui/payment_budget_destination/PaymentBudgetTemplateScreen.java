/*
 * A navigation screen for the budget destination picker. It holds the list and the current
 * destination, and builds the fragment from them when asked.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;

import app.statement.template.Template;

import java.util.List;

public class PaymentBudgetTemplateScreen extends FragmentScreen {

    private final List<Template> budgetDestinations;
    private final Template budgetDestination;

    public PaymentBudgetTemplateScreen(List<Template> budgetDestinations, Template budgetDestination) {
        this.budgetDestinations = budgetDestinations;
        this.budgetDestination = budgetDestination;
    }

    @Override
    public Fragment getFragment() {
        // Creates a new fragment on every call from the list and destination passed to the
        // constructor.
        return PaymentBudgetDestinationFragment.newInstance(budgetDestinations, budgetDestination);
    }

    @Override
    public String getScreenKey() {
        // The key is the same for every instance, whatever data it carries.
        return "payment budget template screen";
    }
}
