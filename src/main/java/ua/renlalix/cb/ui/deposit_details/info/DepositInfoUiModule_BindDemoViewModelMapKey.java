/*
 * Supplies DemoDepositInfoViewModel.class as a key of the class-keyed ViewModel map type that
 * DepositInfoViewModelFactory receives.
 */
package ua.renlalix.cb.ui.deposit_details.info;

import androidx.lifecycle.ViewModel;

public final class DepositInfoUiModule_BindDemoViewModelMapKey {
  private DepositInfoUiModule_BindDemoViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return DemoDepositInfoViewModel.class;
  }
}
