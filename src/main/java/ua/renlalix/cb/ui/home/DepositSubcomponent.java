/*
 * Member injector for DepositFragment; the nested Factory creates it for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import deposit.DepositFragment;

public interface DepositSubcomponent extends AndroidInjector<DepositFragment> {

	interface Factory extends AndroidInjector.Factory<DepositFragment> { }
}
