/*
 * Creates a CreditDealDetailsMapper4 from the same four kinds of dependency as the Mapper3
 * factory: labels, currency mapper, short date mapper and amount formatter. The providers are
 * stored at construction and all queried again on every get.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditDetailsLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each call builds a new details mapper with newly obtained dependencies.
 */
public final class CreditDealDetailsMapper4_Factory implements Factory<CreditDealDetailsMapper4> {
    /**
     * Despite its name, stringProvider yields CreditDetailsLabels and amountMapperProvider yields
     * an AmountFormatMapper. The types, not the names, fix the constructor position.
     */
    private final Provider<CreditDetailsLabels> stringProvider;
    private final Provider<CurrencyMapper> currencyMapperProvider;
    private final Provider<ShortDateMapper> dateMapperProvider;
    private final Provider<AmountFormatMapper> amountMapperProvider;

    public CreditDealDetailsMapper4_Factory(Provider<CreditDetailsLabels> stringProvider, Provider<CurrencyMapper> currencyMapperProvider, Provider<ShortDateMapper> dateMapperProvider, Provider<AmountFormatMapper> amountMapperProvider) {
        this.stringProvider = stringProvider;
        this.currencyMapperProvider = currencyMapperProvider;
        this.dateMapperProvider = dateMapperProvider;
        this.amountMapperProvider = amountMapperProvider;
    }

    public static CreditDealDetailsMapper4_Factory create(Provider<CreditDetailsLabels> stringProvider, Provider<CurrencyMapper> currencyMapperProvider, Provider<ShortDateMapper> dateMapperProvider, Provider<AmountFormatMapper> amountMapperProvider) {
        return new CreditDealDetailsMapper4_Factory(stringProvider, currencyMapperProvider, dateMapperProvider, amountMapperProvider);
    }

    /**
     * Four provider calls per invocation, in field order, with no memoization between calls.
     */
    @Override
    public CreditDealDetailsMapper4 get() {
        // A freshly obtained formatter matters because the mapper's constructor changes its
        // fraction digit setting.
        return new CreditDealDetailsMapper4(stringProvider.get(), currencyMapperProvider.get(), dateMapperProvider.get(), amountMapperProvider.get());
    }
}
