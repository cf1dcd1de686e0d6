/*
 * Sets DepositSelectDialog's theme manager and deposit labels through static methods that write
 * the fields directly. The instance method injectMembers throws, so injection has to go through
 * the static setters.
 */
package deposit.select;

import app.labels.DepositLabels;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class DepositSelectDialogMembersInjector implements MembersInjector<DepositSelectDialog> {
  public static void injectTypeFormatter(DepositSelectDialog instance, DepositLabels typeFormatter) {
    instance.typeFormatter = typeFormatter;
  }

  public static void injectThemeManager(DepositSelectDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  @Override
  public void injectMembers(DepositSelectDialog instance) {
    throw new UnsupportedOperationException();
  }
}
