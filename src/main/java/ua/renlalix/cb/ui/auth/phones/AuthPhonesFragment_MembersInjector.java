/*
 * Sets the theme manager and the view model factory on an AuthPhonesFragment by writing its
 * package-private fields directly, with one static method per field.
 */
package ua.renlalix.cb.ui.auth.phones;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class AuthPhonesFragment_MembersInjector
    implements MembersInjector<AuthPhonesFragment> {
  @Override
  public void injectMembers(AuthPhonesFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectThemeManager(AuthPhonesFragment fragment, ThemeManager themeManager) {
    fragment.themeManager = themeManager;
  }

  public static void injectViewModelFactory(AuthPhonesFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
