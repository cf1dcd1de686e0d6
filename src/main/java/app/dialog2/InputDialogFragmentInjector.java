/*
 * Dagger members injector for InputDialogFragment: injectMembers takes a ThemeManager from the
 * provider on each call and passes it to the static injectThemeManager, which writes the
 * fragment's package-private field directly.
 */
package app.dialog2;

import javax.inject.Provider;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class InputDialogFragmentInjector implements MembersInjector<InputDialogFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  public InputDialogFragmentInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(InputDialogFragment instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

    public static void injectThemeManager(InputDialogFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
