/*
 * Sets the three injected fields of GoogleMapsFragment through static methods that assign them
 * directly. This works because those fields are package-private in the same package.
 */
package ua.renlalix.cb.ui.google_maps.fragments;

import app.config.SessionData;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

public final class GoogleMapsFragment_MembersInjector implements MembersInjector<GoogleMapsFragment> {

  @Override
  public void injectMembers(GoogleMapsFragment instance) {
    // Always throws; only the static methods below set fields.
    throw new UnsupportedOperationException();
  }
  public static void injectPreferences(GoogleMapsFragment instance, SessionData preferences) {
    instance.preferences = preferences;
  }

  public static void injectRouter(GoogleMapsFragment instance,
      ProfileAccountRouter router) {
    instance.router = router;
  }

  public static void injectThemeManager(GoogleMapsFragment instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
