/*
 * Member injector for OrdersFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import orders.OrdersFragment;

public interface OrdersSubcomponent extends AndroidInjector<OrdersFragment> {
    interface Factory extends AndroidInjector.Factory<OrdersFragment> {}
}
