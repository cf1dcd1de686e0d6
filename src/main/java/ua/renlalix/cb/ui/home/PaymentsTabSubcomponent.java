/*
 * Member injector for PaymentsTabFragment; the nested Factory creates the injector bound to one
 * fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.ui.payments.tabs.PaymentsTabFragment;

public interface PaymentsTabSubcomponent extends AndroidInjector<PaymentsTabFragment> {

    interface Factory extends AndroidInjector.Factory<PaymentsTabFragment> {
    }
}
