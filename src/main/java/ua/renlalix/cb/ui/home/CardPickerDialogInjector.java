/*
 * Dagger contract that injects members into a CardPickerDialog, created through the nested Builder
 * factory.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.cards.picker.CardPickerDialog;

public interface CardPickerDialogInjector extends AndroidInjector<CardPickerDialog> {

  public interface Builder extends AndroidInjector.Factory<CardPickerDialog> {
  }
}
