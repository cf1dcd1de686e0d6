/*
 * Dependency-injection factory for FeaExchangeRatesMapper; each mapper it builds wraps session
 * data obtained from an injected provider.
 */
package ua.renlalix.cb.data.network.mappers;

import app.config.SessionData;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds each mapper from the SessionData current at the time get() is called, not at
 * construction.
 */
public final class FeaExchangeRatesMapper_Factory implements Factory<FeaExchangeRatesMapper> {
    /**
     * Kept as a provider and never resolved in the constructor or in create.
     */
    private final Provider<SessionData> provider;

    public FeaExchangeRatesMapper_Factory(Provider<SessionData> provider) {
        this.provider = provider;
    }

    public static FeaExchangeRatesMapper_Factory create(Provider<SessionData> provider) {
        return new FeaExchangeRatesMapper_Factory(provider);
    }

    @Override
    public FeaExchangeRatesMapper get() {
        return new FeaExchangeRatesMapper(this.provider.get());
    }
}
