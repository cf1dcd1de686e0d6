/*
 * Member injector for CreditRepayFragment; its nested Factory creates the injector bound to one
 * fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.ui.credits.repay.CreditRepayFragment;

public interface CreditRepaySubcomponent extends AndroidInjector<CreditRepayFragment> {

    interface Factory extends AndroidInjector.Factory<CreditRepayFragment> { }
}
