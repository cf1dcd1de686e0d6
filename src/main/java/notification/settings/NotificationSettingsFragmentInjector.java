/*
 * Field injector for the notification settings fragment. Its injectMembers only throws, so the
 * fragment's fields are filled through the static methods. Each static method assigns one
 * package-private field. Those fields must all be set before the fragment's onCreateView runs,
 * because that method uses the theme manager, push settings and settings at once.
 */
package notification.settings;

import app.analytics.SessionClient;
import app.config.SessionData;
import app.core.PushTokenManager;
import app.navigation2.ProfileAccountRouter;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class NotificationSettingsFragmentInjector implements MembersInjector<NotificationSettingsFragment> {
  /**
   * Always throws UnsupportedOperationException; callers must use the static inject methods
   * instead.
   */
  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectAnalytics(NotificationSettingsFragment instance, SessionClient analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettings(NotificationSettingsFragment instance, SessionData settings) {
    instance.settings = settings;
  }

  public static void injectPushSettings(NotificationSettingsFragment instance,
      PushTokenManager pushSettings) {
    instance.pushSettings = pushSettings;
  }

  public static void injectRouter(NotificationSettingsFragment instance, ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(NotificationSettingsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
