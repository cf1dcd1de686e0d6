package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CreditResponseFieldDateMapper, pulling a ShortDateMapper from the
 * provider every time.
 */
public final class ProviderMapperFactory2 implements Factory<CreditResponseFieldDateMapper> {
    private final Provider<ShortDateMapper> provider;

    public ProviderMapperFactory2(Provider<ShortDateMapper> provider) {
        this.provider = provider;
    }

    public static ProviderMapperFactory2 create(Provider<ShortDateMapper> provider) {
        return new ProviderMapperFactory2(provider);
    }

    @Override
    public CreditResponseFieldDateMapper get() {
        return new CreditResponseFieldDateMapper(provider.get());
    }
}
