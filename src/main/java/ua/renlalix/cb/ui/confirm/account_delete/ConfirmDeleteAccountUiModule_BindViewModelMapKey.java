/*
 * Returns ConfirmDeleteAccountViewModel's class, the key identifying that view model type; the
 * class cannot be instantiated.
 */
package ua.renlalix.cb.ui.confirm.account_delete;

import androidx.lifecycle.ViewModel;

public final class ConfirmDeleteAccountUiModule_BindViewModelMapKey {
  private ConfirmDeleteAccountUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return ConfirmDeleteAccountViewModel.class;
  }
}
