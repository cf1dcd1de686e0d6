/*
 * Builds a CreditResponseFieldDateMapper around a ShortDateMapper supplied by a single provider,
 * stored at construction or via create.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CreditResponseFieldDateMapper, pulling a ShortDateMapper from the
 * provider every time.
 */
public final class CreditResponseFieldDateMapper_Factory implements Factory<CreditResponseFieldDateMapper> {
    private final Provider<ShortDateMapper> provider;

    public CreditResponseFieldDateMapper_Factory(Provider<ShortDateMapper> provider) {
        this.provider = provider;
    }

    public static CreditResponseFieldDateMapper_Factory create(Provider<ShortDateMapper> provider) {
        return new CreditResponseFieldDateMapper_Factory(provider);
    }

    @Override
    public CreditResponseFieldDateMapper get() {
        // The provider is queried on every call. Each mapper gets the date mapper the provider
        // returns at that moment, and shares one only if the provider does.
        return new CreditResponseFieldDateMapper(provider.get());
    }
}
