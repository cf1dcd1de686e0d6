/*
 * Member injector for DepositDetailsFragment; its nested Factory creates the injector for each
 * fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.deposit_details.DepositDetailsFragment;

public interface DepositDetailsSubcomponent extends AndroidInjector<DepositDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<DepositDetailsFragment> { }
}
