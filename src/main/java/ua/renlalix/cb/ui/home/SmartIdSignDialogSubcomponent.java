/*
 * Member injector for SmartIdSignDialog; its nested Factory creates the injector bound to one
 * dialog instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

public interface SmartIdSignDialogSubcomponent extends AndroidInjector<SmartIdSignDialog> {

    interface Factory extends AndroidInjector.Factory<SmartIdSignDialog> {
    }
}
