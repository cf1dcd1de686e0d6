/*
 * Supplies CreditDealDetailsMapper instances built from nine providers covering labels, nested
 * mappers and formatters. The constructor or the static create stores the providers, and get
 * resolves every one of them and calls the mapper constructor with the results in a fixed order.
 * The factory holds no other state, so it can hand out any number of independent mappers. Whether
 * the nested mappers are shared across those instances is decided entirely by the providers passed
 * in.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.labels.CreditDetailsLabels;
import app.labels.RateLabels;

/**
 * Assembles a CreditDealDetailsMapper from nine providers. Each get() asks every provider again,
 * so the result holds the dependencies those providers return at that moment.
 */
public final class CreditDealDetailsMapper_Factory implements Factory<CreditDealDetailsMapper> {
    /**
     * Unlike some sibling factories, these field names match their provided types. That makes this
     * class the easiest reference for which dependency sits at which constructor position.
     */
    private final Provider<RateLabels> rateLabelsProvider;
    private final Provider<CreditDetailsLabels> creditDetailsLabelsProvider;
    private final Provider<CreditDealMapper> creditDealMapperProvider;
    private final Provider<ShortDateMapper> shortDateMapperProvider;
    private final Provider<CreditAmountSumMapper> amountSumMapperProvider;
    private final Provider<CreditResponseFieldDateMapper> fieldDateMapperProvider;
    private final Provider<CreditLimitTypeMapper> limitTypeMapperProvider;
    private final Provider<CurrencyMapper> currencyMapperProvider;
    private final Provider<AmountFormatMapper> amountFormatMapperProvider;

    public CreditDealDetailsMapper_Factory(Provider<RateLabels> rateLabelsProvider, Provider<CreditDetailsLabels> creditDetailsLabelsProvider, Provider<CreditDealMapper> creditDealMapperProvider, Provider<ShortDateMapper> shortDateMapperProvider, Provider<CreditAmountSumMapper> amountSumMapperProvider, Provider<CreditResponseFieldDateMapper> fieldDateMapperProvider, Provider<CreditLimitTypeMapper> limitTypeMapperProvider, Provider<CurrencyMapper> currencyMapperProvider, Provider<AmountFormatMapper> amountFormatMapperProvider) {
        // An explicit call to Object's constructor. It has no effect beyond what Java does
        // implicitly.
        super();
        this.rateLabelsProvider = rateLabelsProvider;
        this.creditDetailsLabelsProvider = creditDetailsLabelsProvider;
        this.creditDealMapperProvider = creditDealMapperProvider;
        this.shortDateMapperProvider = shortDateMapperProvider;
        this.amountSumMapperProvider = amountSumMapperProvider;
        this.fieldDateMapperProvider = fieldDateMapperProvider;
        this.limitTypeMapperProvider = limitTypeMapperProvider;
        this.currencyMapperProvider = currencyMapperProvider;
        this.amountFormatMapperProvider = amountFormatMapperProvider;
    }

    /**
     * For example, if amountSumMapperProvider throws, the first four providers have already been
     * queried and the remaining four are skipped.
     */
    @Override
    public CreditDealDetailsMapper get() {
        // The argument order must exactly match the CreditDealDetailsMapper constructor. Several
        // parameters are mappers with similar roles, so reordering them compiles only if the types
        // still line up, and swapping two providers of the same type would silently mis-wire the
        // mapper.
        return new CreditDealDetailsMapper(this.rateLabelsProvider.get(), this.creditDetailsLabelsProvider.get(), this.creditDealMapperProvider.get(), this.shortDateMapperProvider.get(), this.amountSumMapperProvider.get(), this.fieldDateMapperProvider.get(), this.limitTypeMapperProvider.get(), this.currencyMapperProvider.get(), this.amountFormatMapperProvider.get());
    }

    /**
     * A static creator with the same parameter order as the constructor. Keep both in sync when
     * adding a dependency.
     */
    public static CreditDealDetailsMapper_Factory create(Provider<RateLabels> rateLabelsProvider, Provider<CreditDetailsLabels> creditDetailsLabelsProvider, Provider<CreditDealMapper> creditDealMapperProvider, Provider<ShortDateMapper> shortDateMapperProvider, Provider<CreditAmountSumMapper> amountSumMapperProvider, Provider<CreditResponseFieldDateMapper> fieldDateMapperProvider, Provider<CreditLimitTypeMapper> limitTypeMapperProvider, Provider<CurrencyMapper> currencyMapperProvider, Provider<AmountFormatMapper> amountFormatMapperProvider) {
        // Just forwards to the constructor. There is no instance caching, so two create calls
        // yield two separate factories.
        return new CreditDealDetailsMapper_Factory(rateLabelsProvider, creditDetailsLabelsProvider, creditDealMapperProvider, shortDateMapperProvider, amountSumMapperProvider, fieldDateMapperProvider, limitTypeMapperProvider, currencyMapperProvider, amountFormatMapperProvider);
    }
}
