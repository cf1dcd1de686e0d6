/*
 * Exposes only a static method returning the ConfirmUnblockAccountViewModel class; the private
 * constructor blocks instances.
 */
package ua.renlalix.cb.ui.confirm.account_unblock;

import androidx.lifecycle.ViewModel;

public final class ConfirmUnblockAccountUiModule_BindViewModelMapKey {
  private ConfirmUnblockAccountUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return ConfirmUnblockAccountViewModel.class;
  }
}
