/*
 * Supplies DepositInfoViewModel.class as a key of the class-keyed ViewModel map type that
 * DepositInfoViewModelFactory receives.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import androidx.lifecycle.ViewModel;

public final class DepositInfoUiModule_BindViewModelMapKey {
  private DepositInfoUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return DepositInfoViewModel.class;
  }
}
