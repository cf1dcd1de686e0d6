/*
 * Supplies AccountViewModel instances: get() takes an AccountsApi from the provider and passes it
 * to newInstance, which calls the constructor; create only wraps the provider.
 */
package ua.renlalix.cb.presentation.ui.accounts;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.AccountsApi;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
    /**
     * The provider is queried on every get, so each view model receives whatever instance the
     * provider returns at that moment.
     */
    private final Provider<AccountsApi> accountsClientProvider;

    public AccountViewModel_Factory(Provider<AccountsApi> accountsClientProvider) {
        this.accountsClientProvider = accountsClientProvider;
    }

    @Override
    public AccountViewModel get() {
        return newInstance(accountsClientProvider.get());
    }

    public static AccountViewModel_Factory create(Provider<AccountsApi> accountsClientProvider) {
        return new AccountViewModel_Factory(accountsClientProvider);
    }

    public static AccountViewModel newInstance(AccountsApi accountsClient) {
        return new AccountViewModel(accountsClient);
    }
}
