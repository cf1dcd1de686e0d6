/*
 * Stores four providers, one for each collaborator of CardPaymentJournalMapper, and combines them
 * only in get(). Each mapper owns a SimpleDateFormat, so a new instance per get() keeps separate
 * injections from sharing that formatter's state. The collaborators themselves are whatever the
 * providers return.
 */
package ua.renlalix.cb.data.network.mappers;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new CardPaymentJournalMapper on each get(), so every mapper has its own date
 * formatter.
 */
public final class CardPaymentJournalMapper_Factory implements Factory<CardPaymentJournalMapper> {
    /**
     * Field order here matches the mapper's constructor, not its field order: currency, fuel,
     * color, state.
     */
    private final Provider<CurrencyNameMapper> currencyMapperProvider;
    private final Provider<FuelTypeMapper> fuelMapperProvider;
    private final Provider<CardPaymentStateColorMapper> colorMapperProvider;
    private final Provider<CardPaymentStateMapper> stateMapperProvider;

    /**
     * Providers are stored without null checks, so a null one fails only when get() calls it.
     */
    public CardPaymentJournalMapper_Factory(Provider<CurrencyNameMapper> currencyMapperProvider,
                                             Provider<FuelTypeMapper> fuelMapperProvider,
                                             Provider<CardPaymentStateColorMapper> colorMapperProvider,
                                             Provider<CardPaymentStateMapper> stateMapperProvider) {
        this.currencyMapperProvider = currencyMapperProvider;
        this.fuelMapperProvider = fuelMapperProvider;
        this.colorMapperProvider = colorMapperProvider;
        this.stateMapperProvider = stateMapperProvider;
    }

    public static CardPaymentJournalMapper_Factory create(Provider<CurrencyNameMapper> currencyMapperProvider,
                                                           Provider<FuelTypeMapper> fuelMapperProvider,
                                                           Provider<CardPaymentStateColorMapper> colorMapperProvider,
                                                           Provider<CardPaymentStateMapper> stateMapperProvider) {
        return new CardPaymentJournalMapper_Factory(currencyMapperProvider, fuelMapperProvider,
                colorMapperProvider, stateMapperProvider);
    }

    @Override
    public CardPaymentJournalMapper get() {
        // Each dependency is taken from its provider for every new mapper, in the constructor's
        // argument order.
        return new CardPaymentJournalMapper(currencyMapperProvider.get(), fuelMapperProvider.get(),
                colorMapperProvider.get(), stateMapperProvider.get());
    }
}
