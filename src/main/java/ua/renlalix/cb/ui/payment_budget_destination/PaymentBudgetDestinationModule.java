/*
 * Reads the screen's inputs from the fragment's arguments bundle. These are the list of budget
 * destinations and an optional destination that is already chosen.
 */
package ua.renlalix.cb.ui.payment_budget_destination;

import app.statement.template.Template;

import app.util.Maybe;

import java.util.ArrayList;

public class PaymentBudgetDestinationModule {
    ArrayList<Template> getBudgetDestinationsArgument(PaymentBudgetDestinationFragment fragment) {
        // requireArguments fails when the fragment has no arguments bundle at all. A missing key
        // gives null, and the providing factory rejects null.
        return fragment.requireArguments().getParcelableArrayList(PaymentBudgetDestinationFragment.BUDGET_DESTINATIONS_KEY);
    }

    Maybe<Template> getBudgetDestinationOptionalArgument(PaymentBudgetDestinationFragment fragment) {
        // A missing entry reaches Maybe.ofNullable as null instead of failing here.
        return Maybe.ofNullable(fragment.requireArguments().getParcelable(PaymentBudgetDestinationFragment.CURRENT_BUDGET_DESTINATION_KEY));
    }
}
