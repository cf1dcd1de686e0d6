/*
 * Dagger Android injector for CreditCreateOrderDetailsFragment, with a nested Builder factory that
 * creates the injector for a given fragment instance.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.order_create.fragments.CreditCreateOrderDetailsFragment;

public interface CreditCreateOrderDetailsSubcomponent extends dagger.android.AndroidInjector<CreditCreateOrderDetailsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CreditCreateOrderDetailsFragment> {

    }
}
