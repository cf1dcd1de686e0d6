/*
 * The nested Builder is the AndroidInjector.Factory that creates, for each ValviVelDialogFragment
 * instance given to it, an injector filling its members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialogFragment;

/**
 * Subcomponent contract that injects an ValviVelDialog.
 */
public interface ValviVelDialogInjector extends AndroidInjector<ValviVelDialogFragment> {

  public interface Builder extends AndroidInjector.Factory<ValviVelDialogFragment> {
  }
}
