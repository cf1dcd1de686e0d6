/*
 * A dagger.android hook for PeriodPickerDialog: the nested Builder produces the AndroidInjector
 * that fills the dialog's members.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.presentation.core.dialogs.PeriodPickerDialog;

/**
 * Injects PeriodPickerDialog.
 */
public interface PeriodPickerDialogInjector extends AndroidInjector<PeriodPickerDialog> {

  public interface Builder extends AndroidInjector.Factory<PeriodPickerDialog> {
  }
}
