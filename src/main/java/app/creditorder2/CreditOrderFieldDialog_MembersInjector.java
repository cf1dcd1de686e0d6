/*
 * Static setters that assign the dialog's view model factory, theme manager and list adapter; the
 * fields are package-private, so this class in the same package can write them directly.
 */
package app.creditorder2;

import androidx.lifecycle.ViewModelProvider;

import renvinor.CreditOrderFieldValueAdapter;
import theme.ThemeManager;

import dagger.MembersInjector;

public final class CreditOrderFieldDialog_MembersInjector implements MembersInjector<CreditOrderFieldDialog> {

  public static void injectViewModelFactory(CreditOrderFieldDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemeManager(CreditOrderFieldDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectAdapter(CreditOrderFieldDialog instance, CreditOrderFieldValueAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(CreditOrderFieldDialog instance) {
    throw new UnsupportedOperationException();
  }
}
