package ua.renlalix.cb.ui.exchange_rates;

import navigation2.f_2;

import vc.a_2;

/**
 * Builds ExchangeRatesRootViewModel, pulling the router from its provider on each get() call, so
 * each call yields a new view model.
 */
public final class ExchangeRatesRootViewModel_Factory implements qa.d_2<ExchangeRatesRootViewModel> {
    private final a_2<f_2> ratesRouterProvider;

    public ExchangeRatesRootViewModel_Factory(a_2<f_2> ratesRouterProvider) {
        this.ratesRouterProvider = ratesRouterProvider;
    }

    public static ExchangeRatesRootViewModel_Factory create(a_2<f_2> ratesRouterProvider) {
        return new ExchangeRatesRootViewModel_Factory(ratesRouterProvider);
    }

    /**
     * Static creation path usable without a factory instance when the router is already at hand.
     */
    public static ExchangeRatesRootViewModel newInstance(f_2 ratesRouter) {
        return new ExchangeRatesRootViewModel(ratesRouter);
    }

    @Override
    public ExchangeRatesRootViewModel get() {
        return newInstance(ratesRouterProvider.get());
    }
}
