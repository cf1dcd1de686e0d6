package ua.renlalix.cb.ui.auth.confirm;

import app.auth2.AuthLoginView;

import inject.MembersInjector;

import theme.ThemeManager;

/**
 * Sets the fragment's protected router and dialog manager fields directly, which is why it sits in
 * the same package.
 */
public final class AuthConfirmFragmentInjector<VM extends AuthConfirmViewModel> implements MembersInjector<AuthConfirmFragment<VM>> {
    public static <VM extends AuthConfirmViewModel> void injectRouter(AuthConfirmFragment<VM> instance, AuthLoginView router) {
        instance.router = router;
    }

    public static <VM extends AuthConfirmViewModel> void injectDialogManager(AuthConfirmFragment<VM> instance, ThemeManager dialogManager) {
        instance.dialogManager = dialogManager;
    }
}
