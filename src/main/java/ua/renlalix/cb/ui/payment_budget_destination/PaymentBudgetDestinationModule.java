package ua.renlalix.cb.ui.payment_budget_destination;

import app.statement.template.Template2;

import app.util.Maybe;

import java.util.ArrayList;

public class PaymentBudgetDestinationModule {
    /**
     * Reads the destination list from the fragment arguments; requireArguments throws if the
     * fragment has no arguments.
     */
    ArrayList<Template2> getBudgetDestinationsArgument(PaymentBudgetDestinationFragment fragment) {
        return fragment.requireArguments().getParcelableArrayList(PaymentBudgetDestinationFragment.KEY_BUDGET_DESTINATIONS);
    }

    /**
     * An absent current destination becomes an empty Maybe rather than null.
     */
    Maybe<Template2> getBudgetDestinationOptionalArgument(PaymentBudgetDestinationFragment fragment) {
        return Maybe.ofNullable(fragment.requireArguments().getParcelable(PaymentBudgetDestinationFragment.KEY_CURRENT_BUDGET_DESTINATION));
    }
}
