package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.electronic_reporting_dialog.ValviVelDialog;

/**
 * Subcomponent contract that injects an ValviVelDialog.
 */
public interface ValviVelDialogInjector extends AndroidInjector<ValviVelDialog> {

  public interface Builder extends AndroidInjector.Factory<ValviVelDialog> {
  }
}
