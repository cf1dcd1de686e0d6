/*
 * Member injector for StatementsAccountsFragment; its nested Factory creates the injector bound to
 * one fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.statements.accounts.StatementsAccountsFragment;

public interface StatementsAccountsSubcomponent extends AndroidInjector<StatementsAccountsFragment> {
    interface Factory extends AndroidInjector.Factory<StatementsAccountsFragment> {}
}
