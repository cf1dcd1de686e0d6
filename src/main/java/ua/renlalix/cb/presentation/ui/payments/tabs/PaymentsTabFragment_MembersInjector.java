/*
 * Dagger members injector that fills PaymentsTabFragment's package-private fields from five
 * providers. injectMembers takes one value from each provider and assigns it through the matching
 * static inject method; those static methods can also be called one at a time. The fragment's
 * onCreateView reads all five fields, so injectMembers must run before the fragment builds its
 * view.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import androidx.lifecycle.ViewModelProvider;

import events.EventBus;

import dagger.MembersInjector;

import theme.ThemeManager;

import payments.PaymentsTabsStore;
import javax.inject.Provider;

public final class PaymentsTabFragment_MembersInjector implements MembersInjector<PaymentsTabFragment> {
    private final Provider<PaymentsTabAdapter> adapterProvider;
    private final Provider<ThemeManager> themeProvider;
    private final Provider<EventBus> routerProvider;
    private final Provider<PaymentsTabsStore> tabStoreProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PaymentsTabFragment_MembersInjector(Provider<PaymentsTabAdapter> adapterProvider, Provider<ThemeManager> themeProvider, Provider<EventBus> routerProvider, Provider<PaymentsTabsStore> tabStoreProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.adapterProvider = adapterProvider;
        this.themeProvider = themeProvider;
        this.routerProvider = routerProvider;
        this.tabStoreProvider = tabStoreProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(PaymentsTabFragment instance) {
        // Each provider is asked once per call, so whether the fragment gets a shared instance or
        // a fresh one depends on how that provider is bound.
        injectAdapter(instance, adapterProvider.get());
        injectTheme(instance, themeProvider.get());
        injectRouter(instance, routerProvider.get());
        injectTabStore(instance, tabStoreProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the field directly, which is why the fragment's injected fields are not private.
     */
    public static void injectAdapter(PaymentsTabFragment instance, PaymentsTabAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectTheme(PaymentsTabFragment instance, ThemeManager theme) {
        instance.theme = theme;
    }

    public static void injectRouter(PaymentsTabFragment instance, EventBus router) {
        instance.router = router;
    }

    public static void injectTabStore(PaymentsTabFragment instance, PaymentsTabsStore tabStore) {
        instance.tabStore = tabStore;
    }

    public static void injectViewModelFactory(PaymentsTabFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
