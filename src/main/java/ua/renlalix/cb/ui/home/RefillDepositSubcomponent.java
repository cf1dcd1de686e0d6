/*
 * Member injector for RefillDepositFragment; the nested Factory creates one for each fragment
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import deposit.refill.RefillDepositFragment;

public interface RefillDepositSubcomponent extends AndroidInjector<RefillDepositFragment> {
    interface Factory extends AndroidInjector.Factory<RefillDepositFragment> {}
}
