/*
 * A Dagger factory that builds a new CreditLimitTypeMapper on each get(), taking the labels from
 * the provider at that moment rather than at construction.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.CreditDetailsLabels;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreditLimitTypeMapperFactory implements Factory<CreditLimitTypeMapper> {

    private final Provider<CreditDetailsLabels> labelsProvider;

    public CreditLimitTypeMapperFactory(Provider<CreditDetailsLabels> labelsProvider) {
        this.labelsProvider = labelsProvider;
    }

    /**
     * The static entry point, equal to calling the constructor.
     */
    public static CreditLimitTypeMapperFactory create(Provider<CreditDetailsLabels> labelsProvider) {
        return new CreditLimitTypeMapperFactory(labelsProvider);
    }

    @Override
    public CreditLimitTypeMapper get() {
        return new CreditLimitTypeMapper(labelsProvider.get());
    }
}
