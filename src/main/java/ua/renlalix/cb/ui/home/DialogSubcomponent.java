/*
 * Member injector for dialogs.MessageDialog; its nested Factory creates it for each dialog
 * instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import dialogs.MessageDialog;

public interface DialogSubcomponent  extends AndroidInjector<MessageDialog> {
    interface Factory extends AndroidInjector.Factory<MessageDialog> {}
}
