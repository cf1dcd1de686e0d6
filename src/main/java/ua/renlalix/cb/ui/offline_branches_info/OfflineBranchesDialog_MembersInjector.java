/*
 * Static helpers write viewModelFactory and themeManager straight into the dialog's
 * package-visible fields. They must run before onCreateView, which reads both fields;
 * injectMembers itself performs no injection and throws instead.
 */
package ua.renlalix.cb.ui.offline_branches_info;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class OfflineBranchesDialog_MembersInjector implements MembersInjector<OfflineBranchesDialog> {

  @Override
  public void injectMembers(OfflineBranchesDialog instance) {
    throw new UnsupportedOperationException();
  }
  public static void injectViewModelFactory(OfflineBranchesDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(OfflineBranchesDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
