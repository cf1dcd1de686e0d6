/*
 * Member injector for ConfirmDeleteAccountFragment; its nested Factory returns the injector that
 * fills the fields of each fragment instance passed in.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.confirm.account_delete.ConfirmDeleteAccountFragment;

public interface ConfirmDeleteAccountSubcomponent extends AndroidInjector<ConfirmDeleteAccountFragment> {
	interface Factory extends AndroidInjector.Factory<ConfirmDeleteAccountFragment> {}

}
