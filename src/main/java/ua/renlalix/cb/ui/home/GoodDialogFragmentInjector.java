/*
 * Dagger contract for member injection of CharityProgramsDialogFragment; the nested Builder
 * factory creates one injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.good_dialog.CharityProgramsDialogFragment;

public interface GoodDialogFragmentInjector extends AndroidInjector<CharityProgramsDialogFragment> {

  public interface Builder extends AndroidInjector.Factory<CharityProgramsDialogFragment> {
  }
}
