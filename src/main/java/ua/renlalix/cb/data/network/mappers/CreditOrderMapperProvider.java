package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CardEnrollmentNameMapper, taking the labels from the provider on each get call.
 */
public final class CreditOrderMapperProvider implements Factory<CardEnrollmentNameMapper> {
    private final Provider<FuelLabels> mapperProvider;

    public CreditOrderMapperProvider(Provider<FuelLabels> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static CreditOrderMapperProvider create(Provider<FuelLabels> mapperProvider) {
        return new CreditOrderMapperProvider(mapperProvider);
    }

    @Override
    public CardEnrollmentNameMapper get() {
        return new CardEnrollmentNameMapper(mapperProvider.get());
    }
}
