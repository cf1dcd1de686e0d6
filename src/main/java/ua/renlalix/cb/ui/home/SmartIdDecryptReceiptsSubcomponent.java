/*
 * Member injector for SmartIdDecryptReceiptsDialog; its nested Factory creates the injector bound
 * to one dialog instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import smartid.decrypt.SmartIdDecryptReceiptsDialog;

public interface SmartIdDecryptReceiptsSubcomponent
        extends AndroidInjector<SmartIdDecryptReceiptsDialog> {
    interface Factory extends AndroidInjector.Factory<SmartIdDecryptReceiptsDialog> {}
}
