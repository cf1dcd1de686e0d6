/*
 * Dagger Android member injector for AccountTypeDialogFragment; its nested Factory creates the
 * injector for each fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.accounttypes.AccountTypeDialogFragment;

public interface AccountTypeDialogSubcomponent extends AndroidInjector<AccountTypeDialogFragment> {
    interface Factory extends AndroidInjector.Factory<AccountTypeDialogFragment> {}
}
