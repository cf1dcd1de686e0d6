/*
 * Member injector for PaymentsFragment; its nested Factory creates one injector for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.payments.PaymentsFragment;

public interface PaymentsSubcomponent extends AndroidInjector<PaymentsFragment> {

    interface Factory extends AndroidInjector.Factory<PaymentsFragment> {
    }
}
