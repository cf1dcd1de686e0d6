/*
 * Member injector for PaymentRevokeFragment; its nested Factory creates the injector bound to one
 * fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.payment_revoke.PaymentRevokeFragment;

public interface PaymentRevokeSubcomponent extends AndroidInjector<PaymentRevokeFragment> {
	interface Factory extends AndroidInjector.Factory<PaymentRevokeFragment> {}
}
