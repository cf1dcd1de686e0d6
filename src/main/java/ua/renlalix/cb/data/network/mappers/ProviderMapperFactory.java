package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CorporateCardStateMapper with the FuelLabels the provider currently
 * supplies.
 */
public final class ProviderMapperFactory implements Factory<CorporateCardStateMapper> {
    private final Provider<FuelLabels> provider;

    public ProviderMapperFactory(Provider<FuelLabels> provider) {
        this.provider = provider;
    }

    public static ProviderMapperFactory create(Provider<FuelLabels> provider) {
        return new ProviderMapperFactory(provider);
    }

    @Override
    public CorporateCardStateMapper get() {
        return new CorporateCardStateMapper(provider.get());
    }
}
