/*
 * Returns ConfirmAddAccountViewModel's class, the key identifying that view model type; the
 * private constructor prevents instances.
 */
package ua.renlalix.cb.ui.confirm.account_add;

import androidx.lifecycle.ViewModel;

public final class ConfirmAddAccountUiModule_BindViewModelMapKey {
  private ConfirmAddAccountUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return ConfirmAddAccountViewModel.class;
  }
}
