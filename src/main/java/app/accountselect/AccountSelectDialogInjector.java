/*
 * Sets AccountSelectDialog's two package-private fields through static methods, one per field. The
 * instance method injectMembers throws, so callers must use the static setters.
 */
package app.accountselect;

import androidx.lifecycle.ViewModelProvider;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class AccountSelectDialogInjector implements MembersInjector<AccountSelectDialog> {
  @Override
  public void injectMembers(AccountSelectDialog instance) {
    // Any call through the MembersInjector interface fails at once with
    // UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }

  public static void injectTmBinding(AccountSelectDialog instance, ThemeManager tmBinding) {
    instance.tmBinding = tmBinding;
  }

  public static void injectViewModelFactory(AccountSelectDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
