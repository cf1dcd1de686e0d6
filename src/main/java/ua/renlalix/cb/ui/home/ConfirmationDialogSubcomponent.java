/*
 * Member injector for ConfirmationDialog; its nested Factory creates the injector bound to one
 * dialog instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.core.dialogs.ConfirmationDialog;

public interface ConfirmationDialogSubcomponent extends AndroidInjector<ConfirmationDialog> {
	interface Factory extends AndroidInjector.Factory<ConfirmationDialog> {}
}
