/*
 * Member injector for MessageDialogFragment; its nested Factory creates the injector for each
 * dialog fragment instance.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.core.dialogs.MessageDialogFragment;

public interface MessageDialogFragmentSubcomponent
    extends AndroidInjector<MessageDialogFragment> {
  interface Factory extends AndroidInjector.Factory<MessageDialogFragment> {}
}
