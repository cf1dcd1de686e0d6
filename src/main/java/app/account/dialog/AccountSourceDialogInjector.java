/*
 * Dagger member injector for AccountSourceDialog: injectMembers throws, so themeManager is set
 * only through the static injectThemeManager.
 */
package app.account.dialog;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class AccountSourceDialogInjector implements MembersInjector<AccountSourceDialog> {
  @Override
  public void injectMembers(AccountSourceDialog instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectThemeManager(AccountSourceDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
