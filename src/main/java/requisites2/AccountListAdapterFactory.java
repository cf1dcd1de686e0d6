package requisites2;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import qa.d_2;

import requisites.accounts.RequisitesAccountsFragment;

import theme.ThemeManager;

import vc.a_2;

/**
 * Builds a new adapter on every get, reading the fragment, theme manager and view-model factory
 * from their providers at that moment; nothing is cached.
 */
public final class AccountListAdapterFactory implements d_2<AccountListAdapter> {

    @NonNull private final a_2<RequisitesAccountsFragment> fragmentProvider;
    @NonNull private final a_2<ThemeManager> presenterProvider;
    @NonNull private final a_2<ViewModelProvider.Factory> factoryProvider;

    public AccountListAdapterFactory(@NonNull a_2<RequisitesAccountsFragment> fragmentProvider,
                                     @NonNull a_2<ThemeManager> presenterProvider,
                                     @NonNull a_2<ViewModelProvider.Factory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.presenterProvider = presenterProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Static shorthand for the constructor.
     */
    public static AccountListAdapterFactory create(@NonNull a_2<RequisitesAccountsFragment> fragmentProvider,
                                                   @NonNull a_2<ThemeManager> presenterProvider,
                                                   @NonNull a_2<ViewModelProvider.Factory> factoryProvider) {
        return new AccountListAdapterFactory(fragmentProvider, presenterProvider, factoryProvider);
    }

    @Override
    public AccountListAdapter get() {
        return new AccountListAdapter(fragmentProvider.get(), presenterProvider.get(), factoryProvider.get());
    }
}
