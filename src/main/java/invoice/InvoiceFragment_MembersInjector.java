/*
 * Fills the theme and the view model factory of InvoiceFragment from two Providers. injectMembers
 * asks each provider anew on every call, so each fragment gets whatever instance the provider
 * returns at that moment. The static methods assign one field each and can be used without an
 * injector instance.
 */
package invoice;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import theme.ThemeManager;
import javax.inject.Provider;

/**
 * Sets the injected fields of the receipt screen directly; both must be set before onCreateView,
 * which builds the view model from the factory and binds the theme.
 */
public final class InvoiceFragment_MembersInjector implements MembersInjector<InvoiceFragment> {
    /**
     * Kept unresolved until injectMembers runs; nothing is fetched at construction.
     */
    private final Provider<ThemeManager> tmProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InvoiceFragment_MembersInjector(Provider<ThemeManager> tmProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.tmProvider = tmProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(InvoiceFragment instance) {
        // The theme is assigned first, then the factory. Both are done before the method returns,
        // which is all that onCreateView needs.
        injectTm(instance, tmProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * A plain field write with no null check, so passing null leaves the fragment to fail later in
     * onCreateView.
     */
    public static void injectTm(InvoiceFragment instance, ThemeManager tm) {
        instance.tm = tm;
    }

    public static void injectViewModelFactory(InvoiceFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
