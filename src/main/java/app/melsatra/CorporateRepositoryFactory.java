package app.melsatra;

import qa.d_2;

import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;

import vc.a_2;

import remote.CardPaymentRepository;

/**
 * Factory for creating CorporateRepositoryImpl
 */
public final class CorporateRepositoryFactory implements d_2<CorporateRepositoryImpl> {
    /**
     * Providers are resolved in get, so each call builds a new repository with its own empty
     * cache.
     */
    private final a_2<CardPaymentRepository> apiProvider;
    private final a_2<CorporateTypeMapper> mapperProvider;

    public CorporateRepositoryFactory(a_2<CardPaymentRepository> apiProvider,
                                      a_2<CorporateTypeMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
    }

    public static CorporateRepositoryFactory create(a_2<CardPaymentRepository> apiProvider,
                                                     a_2<CorporateTypeMapper> mapperProvider) {
        return new CorporateRepositoryFactory(apiProvider, mapperProvider);
    }

    @Override
    public CorporateRepositoryImpl get() {
        // Every get returns a new instance; sharing the corporate cache needs scoping by the
        // caller.
        return new CorporateRepositoryImpl(apiProvider.get(), mapperProvider.get());
    }
}
