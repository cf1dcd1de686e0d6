/*
 * Builds ExchangeRatesViewModel for Dagger from four providers, which get() resolves afresh on
 * each call. create and newInstance expose the same construction as static methods.
 */
package ua.renlalix.cb.ui.exchange_rates;

import app.account.Privat24Api;
import app.context.AppContextProvider;
import app.settings3.ExchangeRatesProcessor;
import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class ExchangeRatesViewModel_Factory implements dagger.internal.Factory<ExchangeRatesViewModel> {
    private final Provider<AppContextProvider> appProvider;

    private final Provider<ResourceProvider> resProvider;

    private final Provider<Privat24Api> privat24ServiceProvider;

    private final Provider<ExchangeRatesProcessor> exchangeRatesInteractorProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() is called.
     */
    public ExchangeRatesViewModel_Factory(
            Provider<AppContextProvider> appProvider,
            Provider<ResourceProvider> resProvider,
            Provider<Privat24Api> privat24ServiceProvider,
            Provider<ExchangeRatesProcessor> exchangeRatesInteractorProvider) {
        this.appProvider = appProvider;
        this.resProvider = resProvider;
        this.privat24ServiceProvider = privat24ServiceProvider;
        this.exchangeRatesInteractorProvider = exchangeRatesInteractorProvider;
    }

    public static ExchangeRatesViewModel_Factory create(
            Provider<AppContextProvider> appProvider,
            Provider<ResourceProvider> resProvider,
            Provider<Privat24Api> privat24ServiceProvider,
            Provider<ExchangeRatesProcessor> exchangeRatesInteractorProvider) {
        return new ExchangeRatesViewModel_Factory(
                appProvider, resProvider, privat24ServiceProvider, exchangeRatesInteractorProvider);
    }

    /**
     * Passes the arguments straight to the constructor, for callers that already hold the
     * dependencies and need no providers.
     */
    public static ExchangeRatesViewModel newInstance(
            AppContextProvider app,
            ResourceProvider resources,
            Privat24Api privat24Service,
            ExchangeRatesProcessor exchangeRatesInteractor) {
        return new ExchangeRatesViewModel(
                app, resources, privat24Service, exchangeRatesInteractor);
    }

    @Override
    public ExchangeRatesViewModel get() {
        // The providers are read in constructor order: context, resources, API service, processor.
        // Each call yields a new view model with its own ExchangeRatesDataModel, so instances
        // never share cached rates.
        return newInstance(
                appProvider.get(),
                resProvider.get(),
                privat24ServiceProvider.get(),
                exchangeRatesInteractorProvider.get());
    }
}
