package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get pulls all four dependencies again, so the mapper shares only what the providers
 * themselves cache.
 */
public final class CorporateCardMapper_Factory implements Factory<CorporateCardMapper> {
    private final Provider<CorporateCardStateMapper2> panMapperProvider;
    private final Provider<CorporateCardStatusColorMapper2> cardMapperProvider;
    private final Provider<CurrencyMapper> amountMapperProvider;
    private final Provider<PrefixStringMapper> stateMapperProvider;

    public CorporateCardMapper_Factory(Provider<CorporateCardStateMapper2> panMapperProvider, Provider<CorporateCardStatusColorMapper2> cardMapperProvider, Provider<CurrencyMapper> amountMapperProvider, Provider<PrefixStringMapper> stateMapperProvider) {
        this.panMapperProvider = panMapperProvider;
        this.cardMapperProvider = cardMapperProvider;
        this.amountMapperProvider = amountMapperProvider;
        this.stateMapperProvider = stateMapperProvider;
    }

    public static CorporateCardMapper_Factory create(Provider<CorporateCardStateMapper2> panMapperProvider, Provider<CorporateCardStatusColorMapper2> cardMapperProvider, Provider<CurrencyMapper> amountMapperProvider, Provider<PrefixStringMapper> stateMapperProvider) {
        return new CorporateCardMapper_Factory(panMapperProvider, cardMapperProvider, amountMapperProvider, stateMapperProvider);
    }

    @Override
    public CorporateCardMapper get() {
        // The argument order must match the CorporateCardMapper constructor; the field names do
        // not describe the types they hold.
        return new CorporateCardMapper(panMapperProvider.get(), cardMapperProvider.get(), amountMapperProvider.get(), stateMapperProvider.get());
    }
}
