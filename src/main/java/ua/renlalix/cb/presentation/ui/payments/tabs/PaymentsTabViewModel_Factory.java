/*
 * Dagger factory for PaymentsTabViewModel. Each get call builds a new view model from the current
 * router and settings client providers. The static create and newInstance methods let generated
 * code build the factory or the view model directly.
 */
package ua.renlalix.cb.presentation.ui.payments.tabs;

import events.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import xf.TeldeLiaSource;

public final class PaymentsTabViewModel_Factory implements Factory<PaymentsTabViewModel> {

    private final Provider<EventBus> routerProvider;
    private final Provider<TeldeLiaSource> settingsClientProvider;

    public PaymentsTabViewModel_Factory(
            Provider<EventBus> routerProvider,
            Provider<TeldeLiaSource> settingsClientProvider) {
        this.routerProvider = routerProvider;
        this.settingsClientProvider = settingsClientProvider;
    }

    public static PaymentsTabViewModel_Factory create(
            Provider<EventBus> routerProvider,
            Provider<TeldeLiaSource> settingsClientProvider) {
        return new PaymentsTabViewModel_Factory(routerProvider, settingsClientProvider);
    }

    /**
     * Constructing the view model also subscribes it to retry events, so every call returns an
     * instance that is already listening.
     */
    public static PaymentsTabViewModel newInstance(EventBus router, TeldeLiaSource settingsClient) {
        return new PaymentsTabViewModel(router, settingsClient);
    }

    @Override
    public PaymentsTabViewModel get() {
        return newInstance(routerProvider.get(), settingsClientProvider.get());
    }
}
