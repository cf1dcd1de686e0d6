/*
 * Member injector for ConfirmAddAccountFragment; the nested Factory receives the fragment and
 * returns an injector that populates its dependencies.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.confirm.account_add.ConfirmAddAccountFragment;

public interface ConfirmAddAccountSubcomponent extends AndroidInjector<ConfirmAddAccountFragment> {
	interface Factory extends AndroidInjector.Factory<ConfirmAddAccountFragment> {
	}

}
