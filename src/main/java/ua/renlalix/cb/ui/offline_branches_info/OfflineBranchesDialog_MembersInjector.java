package ua.renlalix.cb.ui.offline_branches_info;

import androidx.lifecycle.ViewModelProvider;

import na.b_2;

import theme.ThemeManager;

/**
 * Sets the dialog's injected fields; they are package-private so this class can write them.
 */
public final class OfflineBranchesDialog_MembersInjector implements b_2<OfflineBranchesDialog> {
  public static void injectViewModelFactory(OfflineBranchesDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPresenter(OfflineBranchesDialog instance, ThemeManager presenter) {
    instance.presenter = presenter;
  }
}
