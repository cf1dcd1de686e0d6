/*
 * Has a private constructor so it is never instantiated, and returns the OfflineBranchesViewModel
 * class typed as a ViewModel subclass.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import androidx.lifecycle.ViewModel;

public final class BottomSheetOfflineBranchesInfoDialogUiModule_BindViewModelMapKey {
  private BottomSheetOfflineBranchesInfoDialogUiModule_BindViewModelMapKey() {
  }

  public static Class<? extends ViewModel> create() {
    return OfflineBranchesViewModel.class;
  }
}
