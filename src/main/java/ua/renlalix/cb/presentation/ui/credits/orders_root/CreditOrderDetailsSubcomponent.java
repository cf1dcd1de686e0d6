/*
 * Dagger Android injector for CreditOrderDetailsFragment, whose nested Builder factory creates the
 * injector for a given fragment instance.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.order_details.CreditOrderDetailsFragment;

public interface CreditOrderDetailsSubcomponent extends dagger.android.AndroidInjector<CreditOrderDetailsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CreditOrderDetailsFragment> {

    }
}
