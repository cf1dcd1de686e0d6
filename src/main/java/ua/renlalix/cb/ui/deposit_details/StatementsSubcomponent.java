/*
 * Declares the injector for DepositStatementsFragment, whose Builder is an AndroidInjector.Factory
 * for that fragment type.
 */
package ua.renlalix.cb.ui.deposit_details;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.deposit_details.statements.DepositStatementsFragment;

public interface StatementsSubcomponent extends AndroidInjector<DepositStatementsFragment> {

    interface Builder extends AndroidInjector.Factory<DepositStatementsFragment> {

    }

}
