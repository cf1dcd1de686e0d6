/*
 * Dagger contract that injects members into a CardLimitsDialog, created through the nested Builder
 * factory.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import dialogs.CardLimitsDialog;

public interface CardLimitsDialogInjector extends AndroidInjector<CardLimitsDialog> {

  public interface Builder extends AndroidInjector.Factory<CardLimitsDialog> {
  }
}
