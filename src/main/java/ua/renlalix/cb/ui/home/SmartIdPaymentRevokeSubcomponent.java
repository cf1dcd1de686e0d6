/*
 * Member injector for SmartIdPaymentRevokeDialog; its nested Factory creates the injector for each
 * dialog instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ui.smartidrevoke.SmartIdPaymentRevokeDialog;

public interface SmartIdPaymentRevokeSubcomponent extends AndroidInjector<SmartIdPaymentRevokeDialog> {
	interface Factory extends AndroidInjector.Factory<SmartIdPaymentRevokeDialog> {}
}
