package ua.renlalix.cb.data.network.mappers;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a new CardPaymentOperationMapper2 on each get(), so every mapper has its own date
 * formatter.
 */
public final class CardPaymentOperationMapperFactory implements Factory<CardPaymentOperationMapper2> {
    private final Provider<CurrencyMapper2> currencyMapperProvider;
    private final Provider<FuelTypeMapper> fuelMapperProvider;
    private final Provider<CardPaymentStateColorMapper> colorMapperProvider;
    private final Provider<CardPaymentStateMapper> stateMapperProvider;

    public CardPaymentOperationMapperFactory(Provider<CurrencyMapper2> currencyMapperProvider,
                                             Provider<FuelTypeMapper> fuelMapperProvider,
                                             Provider<CardPaymentStateColorMapper> colorMapperProvider,
                                             Provider<CardPaymentStateMapper> stateMapperProvider) {
        this.currencyMapperProvider = currencyMapperProvider;
        this.fuelMapperProvider = fuelMapperProvider;
        this.colorMapperProvider = colorMapperProvider;
        this.stateMapperProvider = stateMapperProvider;
    }

    public static CardPaymentOperationMapperFactory create(Provider<CurrencyMapper2> currencyMapperProvider,
                                                           Provider<FuelTypeMapper> fuelMapperProvider,
                                                           Provider<CardPaymentStateColorMapper> colorMapperProvider,
                                                           Provider<CardPaymentStateMapper> stateMapperProvider) {
        return new CardPaymentOperationMapperFactory(currencyMapperProvider, fuelMapperProvider,
                colorMapperProvider, stateMapperProvider);
    }

    @Override
    public CardPaymentOperationMapper2 get() {
        // Each dependency is taken from its provider for every new mapper, in the constructor's
        // argument order.
        return new CardPaymentOperationMapper2(currencyMapperProvider.get(), fuelMapperProvider.get(),
                colorMapperProvider.get(), stateMapperProvider.get());
    }
}
