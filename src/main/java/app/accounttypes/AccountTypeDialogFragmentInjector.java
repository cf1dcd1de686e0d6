/*
 * Sets AccountTypeDialogFragment's two package-private fields through static helpers.
 * injectMembers throws UnsupportedOperationException, so the theme manager and session data are
 * filled only by calling injectThemeManager and injectPermissions.
 */
package app.accounttypes;

import app.config.SessionData;

import dagger.MembersInjector;

import theme.ThemeManager;

public final class AccountTypeDialogFragmentInjector implements MembersInjector<AccountTypeDialogFragment> {
    @Override
    public void injectMembers(AccountTypeDialogFragment instance) {
        throw new UnsupportedOperationException();
    }


    public static void injectThemeManager(AccountTypeDialogFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectPermissions(AccountTypeDialogFragment instance, SessionData permissions) {
        instance.permissions = permissions;
    }
}
