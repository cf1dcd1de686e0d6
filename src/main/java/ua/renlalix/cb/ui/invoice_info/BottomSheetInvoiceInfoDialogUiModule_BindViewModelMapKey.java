/*
 * Supplies InvoiceInfoViewModel's class as the map key for its view model binding; the private
 * constructor blocks instances.
 */
package ua.renlalix.cb.ui.invoice_info;

import androidx.lifecycle.ViewModel;

public final class BottomSheetInvoiceInfoDialogUiModule_BindViewModelMapKey {
  private BottomSheetInvoiceInfoDialogUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return InvoiceInfoViewModel.class;
  }
}
