/*
 * Supplies ValviVelDocViewModel.class as a ViewModel class key; the private constructor prevents
 * instances.
 */
package ua.renlalix.cb.ui.electronic_reporting_dialog.doc;

import androidx.lifecycle.ViewModel;

public final class ValviVelDocUiModule_BindViewModelMapKey {
  private ValviVelDocUiModule_BindViewModelMapKey() {}

  public static Class<? extends ViewModel> create() {
    return ValviVelDocViewModel.class;
  }
}
