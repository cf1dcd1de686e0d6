/*
 * Field setters for the fragment's router and themeManager, in the shape of a Dagger
 * MembersInjector. injectMembers throws UnsupportedOperationException, so the static inject
 * methods are the way to set these fields.
 */
package ua.renlalix.cb.ui.auth.confirm;

import app.auth2.AuthLoginView;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class AuthConfirmFragmentInjector<VM extends AuthConfirmViewModel> implements MembersInjector<AuthConfirmFragment<VM>> {
    @Override
    public void injectMembers(AuthConfirmFragment<VM> instance) {
        throw new UnsupportedOperationException();
    }

    public static <VM extends AuthConfirmViewModel> void injectRouter(AuthConfirmFragment<VM> instance, AuthLoginView router) {
        instance.router = router;
    }

    public static <VM extends AuthConfirmViewModel> void injectThemeManager(AuthConfirmFragment<VM> instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
