/*
 * Dagger factory that builds an AccountListAdapter from three providers, asking each provider once
 * per get call; every get returns a new adapter.
 */
package requisites2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import requisites.accounts.RequisitesAccountsFragment;

import theme.ThemeManager;

import javax.inject.Provider;

public final class AccountListAdapterFactory implements Factory<AccountListAdapter> {

    @NonNull private final Provider<RequisitesAccountsFragment> fragmentProvider;
    /**
     * Supplies the ThemeManager that becomes the adapter's theme manager.
     */
    @NonNull private final Provider<ThemeManager> presenterProvider;
    @NonNull private final Provider<ViewModelProvider.Factory> factoryProvider;

    public AccountListAdapterFactory(@NonNull Provider<RequisitesAccountsFragment> fragmentProvider,
                                     @NonNull Provider<ThemeManager> presenterProvider,
                                     @NonNull Provider<ViewModelProvider.Factory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.presenterProvider = presenterProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it keeps the given providers and resolves
     * nothing until get is called.
     */
    public static AccountListAdapterFactory create(@NonNull Provider<RequisitesAccountsFragment> fragmentProvider,
                                                   @NonNull Provider<ThemeManager> presenterProvider,
                                                   @NonNull Provider<ViewModelProvider.Factory> factoryProvider) {
        return new AccountListAdapterFactory(fragmentProvider, presenterProvider, factoryProvider);
    }

    @Override
    public AccountListAdapter get() {
        // The provider order matches the adapter's constructor parameters: fragment, theme
        // manager, then view model factory.
        return new AccountListAdapter(fragmentProvider.get(), presenterProvider.get(), factoryProvider.get());
    }
}
