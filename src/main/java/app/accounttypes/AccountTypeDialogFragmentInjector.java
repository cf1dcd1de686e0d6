package app.accounttypes;

import app.config.SessionData;

import na.b_2;

import theme.ThemeManager;

/**
 * The fields are set directly, so they must be set before onCreateView runs. That method reads
 * both fields.
 */
public final class AccountTypeDialogFragmentInjector implements b_2<AccountTypeDialogFragment> {

    public static void injectViewModel(AccountTypeDialogFragment instance, ThemeManager viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectPermissions(AccountTypeDialogFragment instance, SessionData permissions) {
        instance.permissions = permissions;
    }
}
