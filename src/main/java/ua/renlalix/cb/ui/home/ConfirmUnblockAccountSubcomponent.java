/*
 * Member injector for ConfirmUnblockAccountFragment; the nested Factory is handed a fragment
 * instance and creates the injector that supplies its dependencies.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.confirm.account_unblock.ConfirmUnblockAccountFragment;

public interface ConfirmUnblockAccountSubcomponent
        extends AndroidInjector<ConfirmUnblockAccountFragment> {
    interface Factory
        extends AndroidInjector.Factory<ConfirmUnblockAccountFragment> {}
}
