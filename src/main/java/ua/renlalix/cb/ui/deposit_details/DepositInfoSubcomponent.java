/*
 * Declares the injector for DepositInfoFragment, whose Builder is an AndroidInjector.Factory for
 * the same fragment type.
 */
package ua.renlalix.cb.ui.deposit_details;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.deposit_details.info.DepositInfoFragment;

public interface DepositInfoSubcomponent extends AndroidInjector<DepositInfoFragment> {

    interface Builder extends AndroidInjector.Factory<DepositInfoFragment> {
    }

}
