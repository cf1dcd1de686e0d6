/*
 * Dagger factory that builds a CardPaymentRepositoryImpl from eight providers. The constructor and
 * the static create method only store the providers. Each get call asks every provider for an
 * instance and passes them to the repository constructor in matching order. Whether those
 * dependencies are shared between repositories therefore depends on the providers' own scoping,
 * not on this class.
 */
package app.payment;

import rest.errors.NoConnectionErrorHandler;

import dagger.internal.Factory;

import ua.renlalix.cb.data.network.mappers.CardPaymentJournalMapper;
import ua.renlalix.cb.data.network.mappers.CorporateDataMapper;
import ua.renlalix.cb.data.network.mappers.CorporateTypeMapper;
import ua.renlalix.cb.data.network.mappers.CurrencyMapper;
import ua.renlalix.cb.data.network.mappers.FuelTypeMapper;

import app.auth.CardPaymentAuth;

import javax.inject.Provider;

public final class CardPaymentRepositoryFactory implements Factory<CardPaymentRepositoryImpl> {
    /**
     * Supplies the CardPaymentAuth through which the repository executes every API Single.
     */
    private final Provider<CardPaymentAuth> requestExecutorProvider;
    private final Provider<CardPaymentApi> apiProvider;
    /**
     * Supplies the NoConnectionErrorHandler whose default transformer is composed onto every
     * repository call.
     */
    private final Provider<NoConnectionErrorHandler> schedulerProvider;
    private final Provider<CardPaymentJournalMapper> paymentMapperProvider;
    private final Provider<CorporateDataMapper> corporateMapperProvider;
    /**
     * Supplies the CurrencyMapper that the repository passes, with the FuelTypeMapper, into each
     * CardPaymentMapper it builds for card responses.
     */
    private final Provider<CurrencyMapper> cardMapperProvider;
    private final Provider<FuelTypeMapper> accountMapperProvider;
    /**
     * Supplies the mapper used to turn a corporate type enum back into the server's corp_type
     * string.
     */
    private final Provider<CorporateTypeMapper> typeMapperProvider;

    public CardPaymentRepositoryFactory(
            Provider<CardPaymentAuth> requestExecutorProvider,
            Provider<CardPaymentApi> apiProvider,
            Provider<NoConnectionErrorHandler> schedulerProvider,
            Provider<CardPaymentJournalMapper> paymentMapperProvider,
            Provider<CorporateDataMapper> corporateMapperProvider,
            Provider<CurrencyMapper> cardMapperProvider,
            Provider<FuelTypeMapper> accountMapperProvider,
            Provider<CorporateTypeMapper> typeMapperProvider) {
        this.requestExecutorProvider = requestExecutorProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.paymentMapperProvider = paymentMapperProvider;
        this.corporateMapperProvider = corporateMapperProvider;
        this.cardMapperProvider = cardMapperProvider;
        this.accountMapperProvider = accountMapperProvider;
        this.typeMapperProvider = typeMapperProvider;
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static CardPaymentRepositoryFactory create(
            Provider<CardPaymentAuth> requestExecutorProvider,
            Provider<CardPaymentApi> apiProvider,
            Provider<NoConnectionErrorHandler> schedulerProvider,
            Provider<CardPaymentJournalMapper> paymentMapperProvider,
            Provider<CorporateDataMapper> corporateMapperProvider,
            Provider<CurrencyMapper> cardMapperProvider,
            Provider<FuelTypeMapper> accountMapperProvider,
            Provider<CorporateTypeMapper> typeMapperProvider) {
        return new CardPaymentRepositoryFactory(requestExecutorProvider, apiProvider,
                schedulerProvider, paymentMapperProvider, corporateMapperProvider,
                cardMapperProvider, accountMapperProvider, typeMapperProvider);
    }

    /**
     * Builds a new repository on every call; this factory caches nothing itself.
     */
    @Override
    public CardPaymentRepositoryImpl get() {
        return new CardPaymentRepositoryImpl(
                requestExecutorProvider.get(),
                apiProvider.get(),
                schedulerProvider.get(),
                paymentMapperProvider.get(),
                corporateMapperProvider.get(),
                cardMapperProvider.get(),
                accountMapperProvider.get(),
                typeMapperProvider.get());
    }
}
