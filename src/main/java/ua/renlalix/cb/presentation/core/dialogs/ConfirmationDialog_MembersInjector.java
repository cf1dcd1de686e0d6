/*
 * Dagger MembersInjector that fills ConfirmationDialog's package-private themeManager field,
 * asking the provider for a value on each injectMembers call. The static method can set the field
 * on an instance directly, without a provider.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import javax.inject.Provider;

import dagger.MembersInjector;
import theme.ThemeManager;

public final class ConfirmationDialog_MembersInjector implements MembersInjector<ConfirmationDialog> {
  private final Provider<ThemeManager> themeManagerProvider;

  public ConfirmationDialog_MembersInjector(Provider<ThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(ConfirmationDialog instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(ConfirmationDialog instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
