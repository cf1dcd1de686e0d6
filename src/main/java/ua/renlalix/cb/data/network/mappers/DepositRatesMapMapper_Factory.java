/*
 * Produces DepositRatesMapMapper instances for dependency injection by pairing a rates mapper with
 * a currency name mapper. Both come from providers that are held and queried on every get.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DepositRatesMapMapper from fresh instances of both providers.
 */
public final class DepositRatesMapMapper_Factory implements Factory<DepositRatesMapMapper> {
    /**
     * firstProvider feeds the DepositRatesMapper parameter and secondProvider feeds the
     * CurrencyNameMapper parameter, matching the constructor's order.
     */
    private final Provider<DepositRatesMapper> firstProvider;
    private final Provider<CurrencyNameMapper> secondProvider;

    public DepositRatesMapMapper_Factory(Provider<DepositRatesMapper> provider, Provider<CurrencyNameMapper> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public static DepositRatesMapMapper_Factory create(Provider<DepositRatesMapper> provider, Provider<CurrencyNameMapper> provider2) {
        return new DepositRatesMapMapper_Factory(provider, provider2);
    }

    @Override
    public DepositRatesMapMapper get() {
        return new DepositRatesMapMapper(firstProvider.get(), secondProvider.get());
    }
}
