/*
 * Holds only a FuelLabels provider, stored by the constructor or by the equivalent static
 * create(). The provider is consulted lazily, once per get(), so no labels are fetched while the
 * factory is merely being built.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CorporateCardStateMapper with the FuelLabels the provider currently
 * supplies.
 */
public final class CorporateCardStateMapper_Factory implements Factory<CorporateCardStateMapper> {
    private final Provider<FuelLabels> provider;

    public CorporateCardStateMapper_Factory(Provider<FuelLabels> provider) {
        this.provider = provider;
    }

    public static CorporateCardStateMapper_Factory create(Provider<FuelLabels> provider) {
        return new CorporateCardStateMapper_Factory(provider);
    }

    @Override
    public CorporateCardStateMapper get() {
        return new CorporateCardStateMapper(provider.get());
    }
}
