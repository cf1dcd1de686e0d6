/*
 * Member injector for PaymentFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.payment.inject.PaymentFragment;

public interface PaymentSubcomponent extends AndroidInjector<PaymentFragment> {
    interface Factory extends AndroidInjector.Factory<PaymentFragment> {}
}
