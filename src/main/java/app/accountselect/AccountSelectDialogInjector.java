package app.accountselect;

import androidx.lifecycle.ViewModelProvider;

import app.theme.ThemeManager;

import na.b_2;

/**
 * Field injector; it writes the package-private fields of the dialog directly.
 */
public final class AccountSelectDialogInjector implements b_2<AccountSelectDialog> {
  public static void injectTmBinding(AccountSelectDialog instance, ThemeManager tmBinding) {
    instance.tmBinding = tmBinding;
  }

  public static void injectViewModelFactory(AccountSelectDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
