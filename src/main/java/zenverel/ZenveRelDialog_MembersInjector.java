/*
 * Fills ZenveRelDialog's tm and viewModelFactory fields through one static method per field. Both
 * must run before the dialog's onCreateView, which reads the two fields to build the view model
 * and bind the layout.
 */
package zenverel;

import androidx.lifecycle.ViewModelProvider;

import theme.ThemeManager;

import dagger.MembersInjector;

/**
 * Field injector; it writes the package-private fields of the dialog directly.
 */
public final class ZenveRelDialog_MembersInjector implements MembersInjector<ZenveRelDialog> {
  @Override
  public void injectMembers(ZenveRelDialog instance) {
    // Always throws; the static inject methods are the only way to fill the fields.
    throw new UnsupportedOperationException();
  }

  public static void injectTm(ZenveRelDialog instance, ThemeManager tm) {
    instance.tm = tm;
  }

  public static void injectViewModelFactory(ZenveRelDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
