/*
 * Supplies DemoPaymentsActionViewModel.class as a map key, and its private constructor blocks
 * instances.
 */
package ua.renlalix.cb.ui.payments;

import androidx.lifecycle.ViewModel;

public final class PaymentsModule_BindDemoPaymentsActionViewModelMapKey {
  public static Class<? extends ViewModel> create() {
    return DemoPaymentsActionViewModel.class;
  }

  private PaymentsModule_BindDemoPaymentsActionViewModelMapKey() {}
}
