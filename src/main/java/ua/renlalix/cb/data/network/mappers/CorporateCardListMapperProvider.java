/*
 * Dagger factory that builds a new CorporateCardListMapper on every get() call, taking its
 * CorporateCardMapper from the given provider at that moment.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CorporateCardListMapperProvider implements Factory<CorporateCardListMapper> {
    private final Provider<CorporateCardMapper> mapperProvider;

    public CorporateCardListMapperProvider(Provider<CorporateCardMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static CorporateCardListMapperProvider create(Provider<CorporateCardMapper> mapperProvider) {
        return new CorporateCardListMapperProvider(mapperProvider);
    }

    @Override
    public CorporateCardListMapper get() {
        // The inner provider is asked again on each call, so whether the CorporateCardMapper is
        // shared between the built mappers depends on that provider.
        return new CorporateCardListMapper(mapperProvider.get());
    }
}
