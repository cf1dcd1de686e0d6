/*
 * Dagger members injector whose static methods write the dialog's two package-visible injected
 * fields directly. injectMembers throws UnsupportedOperationException, so injection has to go
 * through the static methods.
 */
package contracts;

import contracts.paging.ContractPageIterator;
import dagger.MembersInjector;
import theme.ThemeManager;

/**
 * Assigns the contract picker's injected fields directly; the static inject methods are the only
 * way to fill them.
 */
public final class ContractSelectDialog_MembersInjector implements MembersInjector<ContractSelectDialog> {

    @Override
    public void injectMembers(ContractSelectDialog instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectThemeManager(ContractSelectDialog instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }

    public static void injectPageIterator(ContractSelectDialog instance, ContractPageIterator pageIterator) {
        instance.pageIterator = pageIterator;
    }
}
