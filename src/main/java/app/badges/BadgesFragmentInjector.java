/*
 * Dagger member injector for BadgesFragment whose static methods each assign one of its
 * package-private fields: bridge, router or themeManager. injectMembers throws
 * UnsupportedOperationException, so these fields are filled only by calling the static methods.
 */
package app.badges;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

import ua.renlalix.cb.bridge.FlutterBridge;

public final class BadgesFragmentInjector implements MembersInjector<BadgesFragment> {
    @Override
    public void injectMembers(BadgesFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectBridge(BadgesFragment badgesFragment, FlutterBridge flutterBridge) {
        badgesFragment.bridge = flutterBridge;
    }

    public static void injectRouter(BadgesFragment badgesFragment, ProfileAccountRouter profileAccountRouter) {
        badgesFragment.router = profileAccountRouter;
    }

    public static void injectThemeManager(BadgesFragment badgesFragment, ThemeManager themeManager) {
        badgesFragment.themeManager = themeManager;
    }
}
