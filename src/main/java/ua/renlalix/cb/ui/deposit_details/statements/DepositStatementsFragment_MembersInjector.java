/*
 * Static helpers write the theme manager and view-model factory straight into the fragment's
 * package-private fields. injectMembers is unsupported and throws, so injection must go through
 * the static helpers.
 */
package ua.renlalix.cb.ui.deposit_details.statements;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class DepositStatementsFragment_MembersInjector implements MembersInjector<DepositStatementsFragment> {

  public static void injectThemeManager(DepositStatementsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectViewModelFactory(DepositStatementsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(DepositStatementsFragment instance) {
    throw new UnsupportedOperationException();
  }
}
