/*
 * Creates a CorporateRepositoryImpl from providers for the card payment API and the corporate type
 * mapper, resolving both only when get runs; create is a static shorthand for the constructor.
 */
package app.melsatra;

import dagger.internal.Factory;

import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;

import javax.inject.Provider;

import payments.CardPaymentRepository;

/**
 * Factory for creating CorporateRepositoryImpl
 */
public final class CorporateRepositoryFactory implements Factory<CorporateRepositoryImpl> {
    private final Provider<CardPaymentRepository> apiProvider;
    private final Provider<CorporateTypeMapper> mapperProvider;

    public CorporateRepositoryFactory(Provider<CardPaymentRepository> apiProvider,
                                      Provider<CorporateTypeMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    public static CorporateRepositoryFactory create(Provider<CardPaymentRepository> apiProvider,
                                                     Provider<CorporateTypeMapper> mapperProvider) {
        return new CorporateRepositoryFactory(apiProvider, mapperProvider);
    }

    @Override
    public CorporateRepositoryImpl get() {
        // Each call builds a separate instance, so the cached corporates list is not shared
        // between the instances it returns.
        return new CorporateRepositoryImpl(apiProvider.get(), mapperProvider.get());
    }
}
