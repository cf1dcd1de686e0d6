/*
 * A dagger.android hook for OfflineBranchesDialog: the nested Builder is the factory that produces
 * its AndroidInjector.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import ua.renlalix.cb.ui.offline_branches_info.OfflineBranchesDialog;

/**
 * Injects OfflineBranchesDialog.
 */
public interface OfflineBranchesDialogInjector extends AndroidInjector<OfflineBranchesDialog> {

  public interface Builder extends AndroidInjector.Factory<OfflineBranchesDialog> {
  }
}
