package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get call builds a new UserMapper, taking a fresh DocumentInfoMapper from the provider every
 * time.
 */
public final class CreditExchangeRateMapperProvider implements Factory<UserMapper> {
    private final Provider<DocumentInfoMapper> mapperProvider;

    public CreditExchangeRateMapperProvider(Provider<DocumentInfoMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static CreditExchangeRateMapperProvider create(Provider<DocumentInfoMapper> mapperProvider) {
        return new CreditExchangeRateMapperProvider(mapperProvider);
    }

    @Override
    public UserMapper get() {
        return new UserMapper(mapperProvider.get());
    }
}
