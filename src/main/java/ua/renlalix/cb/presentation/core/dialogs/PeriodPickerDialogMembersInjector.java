/*
 * A Dagger members injector that sets PeriodPickerDialog's package-private themeManager from a
 * provider. injectMembers reads the provider on each call and delegates to the static setter.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import javax.inject.Provider;

import theme.ThemeManager;

public final class PeriodPickerDialogMembersInjector implements dagger.MembersInjector<PeriodPickerDialog> {
  private final Provider<ThemeManager> themeManagerProvider;

  public PeriodPickerDialogMembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(PeriodPickerDialog instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * Field injection; the theme manager must be set before onCreateView binds it.
   */
  public static void injectThemeManager(PeriodPickerDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
