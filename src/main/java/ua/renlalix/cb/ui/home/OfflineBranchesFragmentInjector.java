package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.offline_branches_info.OfflineBranchesDialog;

/**
 * Injects OfflineBranchesDialog, a dialog despite the name.
 */
public interface OfflineBranchesFragmentInjector extends AndroidInjector<OfflineBranchesDialog> {

  public interface Builder extends AndroidInjector.Factory<OfflineBranchesDialog> {
  }
}
