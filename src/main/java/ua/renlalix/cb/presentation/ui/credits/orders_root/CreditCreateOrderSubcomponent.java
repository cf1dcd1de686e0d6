/*
 * Dagger Android injector for CreditCreateOrderFragment; the nested Builder is the factory that
 * creates one for a given fragment.
 */
package ua.renlalix.cb.presentation.ui.credits.orders_root;

import ua.renlalix.cb.presentation.ui.credits.order_create.fragments.CreditCreateOrderFragment;

public interface CreditCreateOrderSubcomponent extends dagger.android.AndroidInjector<CreditCreateOrderFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CreditCreateOrderFragment> {

    }
}
