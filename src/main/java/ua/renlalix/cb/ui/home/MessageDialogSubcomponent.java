/*
 * Member injector for app.messagedialog.MessageDialog; its nested Factory creates it for each
 * dialog.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.messagedialog.MessageDialog;

public interface MessageDialogSubcomponent extends AndroidInjector<MessageDialog> {

	interface Factory extends AndroidInjector.Factory<MessageDialog>{}
}
