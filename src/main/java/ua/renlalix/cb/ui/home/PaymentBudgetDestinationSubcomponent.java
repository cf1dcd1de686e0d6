/*
 * Member injector for PaymentBudgetDestinationFragment; the nested Factory is given a fragment
 * instance and returns the injector that supplies its dependencies.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.payment_budget_destination.PaymentBudgetDestinationFragment;

public interface PaymentBudgetDestinationSubcomponent
    extends AndroidInjector<PaymentBudgetDestinationFragment> {
    interface Factory
        extends AndroidInjector.Factory<PaymentBudgetDestinationFragment> {}
}
