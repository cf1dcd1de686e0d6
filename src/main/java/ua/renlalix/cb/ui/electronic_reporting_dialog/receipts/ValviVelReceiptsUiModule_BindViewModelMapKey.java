/*
 * Supplies the ValviVelReceiptsViewModel class object; the holder class cannot be instantiated.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.receipts;

import androidx.lifecycle.ViewModel;

public final class ValviVelReceiptsUiModule_BindViewModelMapKey {
  private ValviVelReceiptsUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return ValviVelReceiptsViewModel.class;
  }
}
