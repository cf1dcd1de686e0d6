/*
 * Static setters assign each injected field of StatementFragment. The instance method
 * injectMembers throws UnsupportedOperationException, so injection has to go through the three
 * static methods.
 */
package app.statement.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import app.navigation2.ProfileAccountRouter;

import theme.ThemeManager;

public final class StatementFragmentMembersInjector implements MembersInjector<StatementFragment> {
    @Override
    public void injectMembers(StatementFragment instance) {
        throw new UnsupportedOperationException();
    }


    /**
     * StatementFragment's injected fields are package-private, which lets these same-package
     * setters write to them directly.
     */
    public static void injectInvoiceRouter(StatementFragment instance, ProfileAccountRouter invoiceRouter) {
        instance.invoiceRouter = invoiceRouter;
    }

    public static void injectThemeManager(StatementFragment instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectViewModelFactory(StatementFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
