/*
 * Dagger contract for member injection of InputDialogFragment; the nested Builder factory creates
 * one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.dialog2.InputDialogFragment;

public interface InputDialogFragmentInjector extends AndroidInjector<InputDialogFragment> {

  public interface Builder extends AndroidInjector.Factory<InputDialogFragment> {
  }
}
