/*
 * Supplies the Class object of CharityProgramsViewModel from a static create method; the private
 * constructor blocks instances.
 */
package ua.renlalix.cb.ui.good_dialog;

import androidx.lifecycle.ViewModel;

public final class CharityProgramsUiModule_BindViewModelMapKey {
  private CharityProgramsUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return CharityProgramsViewModel.class;
  }
}
