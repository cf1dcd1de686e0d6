/*
 * Supplies ExchangeRatesRootViewModel to Dagger. get() reads the Router from its provider at call
 * time and builds a new view model with it. create and newInstance offer the same steps as static
 * entry points.
 */
package ua.renlalix.cb.ui.exchange_rates;

import ru.terrakok.cicerone.Router;

import javax.inject.Provider;

public final class ExchangeRatesRootViewModel_Factory implements dagger.internal.Factory<ExchangeRatesRootViewModel> {
    private final Provider<Router> ratesRouterProvider;

    public ExchangeRatesRootViewModel_Factory(Provider<Router> ratesRouterProvider) {
        this.ratesRouterProvider = ratesRouterProvider;
    }

    public static ExchangeRatesRootViewModel_Factory create(Provider<Router> ratesRouterProvider) {
        return new ExchangeRatesRootViewModel_Factory(ratesRouterProvider);
    }

    public static ExchangeRatesRootViewModel newInstance(Router ratesRouter) {
        return new ExchangeRatesRootViewModel(ratesRouter);
    }

    @Override
    public ExchangeRatesRootViewModel get() {
        // Nothing is cached, so every get() returns a fresh view model.
        return newInstance(ratesRouterProvider.get());
    }
}
