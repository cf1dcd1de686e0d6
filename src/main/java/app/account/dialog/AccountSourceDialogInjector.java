package app.account.dialog;

import app.theme.ThemeManager;

import na.b_2;

/**
 * Sets the injected field directly, so the field must stay package-visible.
 */
public final class AccountSourceDialogInjector implements b_2<AccountSourceDialog> {
  public static void injectViewModel(AccountSourceDialog instance, ThemeManager viewModel) {
    instance.viewModel = viewModel;
  }
}
