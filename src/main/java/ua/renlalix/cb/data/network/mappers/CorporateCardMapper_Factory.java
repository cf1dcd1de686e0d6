/*
 * Dagger factory that holds four providers for CorporateCardMapper. get() calls them in pan-state,
 * color, currency, prefix-string order and passes the values straight to the mapper constructor;
 * the factory itself caches nothing.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get pulls all four dependencies again, so the mapper shares only what the providers
 * themselves cache.
 */
public final class CorporateCardMapper_Factory implements Factory<CorporateCardMapper> {
    private final Provider<CorporateCardPanStateMapper> panMapperProvider;
    /**
     * Named for status color but typed as CorporateCardStateColorMapper; its value is the
     * constructor's second argument.
     */
    private final Provider<CorporateCardStateColorMapper> statusColorMapperProvider;
    private final Provider<CurrencyMapper> currencyMapperProvider;
    private final Provider<PrefixStringMapper> prefixStringMapperProvider;

    /**
     * Stores the providers without calling or checking them; get() is the first place any of them
     * is used.
     */
    public CorporateCardMapper_Factory(Provider<CorporateCardPanStateMapper> panMapperProvider, Provider<CorporateCardStateColorMapper> statusColorMapperProvider, Provider<CurrencyMapper> currencyMapperProvider, Provider<PrefixStringMapper> prefixStringMapperProvider) {
        this.panMapperProvider = panMapperProvider;
        this.statusColorMapperProvider = statusColorMapperProvider;
        this.currencyMapperProvider = currencyMapperProvider;
        this.prefixStringMapperProvider = prefixStringMapperProvider;
    }

    /**
     * Static creator that does the same as the constructor with the same four providers.
     */
    public static CorporateCardMapper_Factory create(Provider<CorporateCardPanStateMapper> panMapperProvider, Provider<CorporateCardStateColorMapper> statusColorMapperProvider, Provider<CurrencyMapper> currencyMapperProvider, Provider<PrefixStringMapper> prefixStringMapperProvider) {
        return new CorporateCardMapper_Factory(panMapperProvider, statusColorMapperProvider, currencyMapperProvider, prefixStringMapperProvider);
    }

    @Override
    public CorporateCardMapper get() {
        // The argument order must match the CorporateCardMapper constructor.
        return new CorporateCardMapper(panMapperProvider.get(), statusColorMapperProvider.get(), currencyMapperProvider.get(), prefixStringMapperProvider.get());
    }
}
