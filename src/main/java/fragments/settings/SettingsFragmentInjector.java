/*
 * Static setters that write each dependency straight into SettingsFragment's package-private
 * fields, one per field. Whole-object injection is not supported: injectMembers always throws, so
 * the static setters are the only way in, with viewModel needed before onCreate and the rest
 * before the view is built.
 */
package fragments.settings;

import app.config.CompanySession;
import app.config.DeviceInfo;
import app.config.SessionData;
import app.navigation2.ProfileAccountRouter;
import theme.ThemeManager;

import dagger.MembersInjector;

public final class SettingsFragmentInjector implements MembersInjector<SettingsFragment> {
  @Override
  public void injectMembers(SettingsFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectTextModel(SettingsFragment instance, CompanySession textModel) {
    instance.textModel = textModel;
  }

  public static void injectViewModel(SettingsFragment instance, SessionData viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectInfoProvider(SettingsFragment instance, DeviceInfo settingsInfo) {
    instance.settingsInfo = settingsInfo;
  }

  public static void injectEventBus(SettingsFragment instance, ProfileAccountRouter eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTm(SettingsFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }
}
