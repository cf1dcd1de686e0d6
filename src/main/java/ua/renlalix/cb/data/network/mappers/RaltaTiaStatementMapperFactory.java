/*
 * A Dagger factory that assembles a RaltaTiaStatementMapper from four providers: a currency name
 * mapper, a fallback currency mapper, a fuel type mapper and fuel labels. Each get() asks every
 * provider again, so the mapper receives whatever instances those providers hand out at that
 * moment. Because each call yields a separate object, settings applied to one mapper do not carry
 * over to another.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new RaltaTiaStatementMapper on each get(); callers still configure its corporate type
 * and original-amount flag.
 */
public final class RaltaTiaStatementMapperFactory implements Factory<RaltaTiaStatementMapper> {
    private final Provider<CurrencyNameMapper> currencyMapperProvider;
    private final Provider<CurrencyMapper> fallbackCurrencyMapperProvider;
    private final Provider<FuelTypeMapper> fuelMapperProvider;
    private final Provider<FuelLabels> fuelFormatterProvider;

    public RaltaTiaStatementMapperFactory(Provider<CurrencyNameMapper> currencyMapperProvider,
                                           Provider<CurrencyMapper> fallbackCurrencyMapperProvider,
                                           Provider<FuelTypeMapper> fuelMapperProvider,
                                           Provider<FuelLabels> fuelFormatterProvider) {
        this.currencyMapperProvider = currencyMapperProvider;
        this.fallbackCurrencyMapperProvider = fallbackCurrencyMapperProvider;
        this.fuelMapperProvider = fuelMapperProvider;
        this.fuelFormatterProvider = fuelFormatterProvider;
    }

    /**
     * Only wraps the constructor and takes the providers in the same order.
     */
    public static RaltaTiaStatementMapperFactory create(Provider<CurrencyNameMapper> currencyMapperProvider,
                                                         Provider<CurrencyMapper> fallbackCurrencyMapperProvider,
                                                         Provider<FuelTypeMapper> fuelMapperProvider,
                                                         Provider<FuelLabels> fuelFormatterProvider) {
        return new RaltaTiaStatementMapperFactory(currencyMapperProvider, fallbackCurrencyMapperProvider,
                fuelMapperProvider, fuelFormatterProvider);
    }

    @Override
    public RaltaTiaStatementMapper get() {
        // The order follows the mapper constructor: currency name mapper, fallback currency
        // mapper, fuel mapper, then fuel labels.
        return new RaltaTiaStatementMapper(currencyMapperProvider.get(), fallbackCurrencyMapperProvider.get(),
                fuelMapperProvider.get(), fuelFormatterProvider.get());
    }
}
