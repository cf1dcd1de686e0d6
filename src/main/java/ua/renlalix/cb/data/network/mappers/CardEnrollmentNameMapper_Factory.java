/*
 * Wraps a provider of FuelLabels. create and the constructor both just store it, and get()
 * constructs a CardEnrollmentNameMapper around whatever labels the provider returns at that call.
 */
package ua.renlalix.cb.data.network.mappers;

import app.labels.FuelLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CardEnrollmentNameMapper, taking the labels from the provider on each get call.
 */
public final class CardEnrollmentNameMapper_Factory implements Factory<CardEnrollmentNameMapper> {
    /**
     * Despite its name, this provider supplies FuelLabels, not a mapper.
     */
    private final Provider<FuelLabels> mapperProvider;

    public CardEnrollmentNameMapper_Factory(Provider<FuelLabels> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static CardEnrollmentNameMapper_Factory create(Provider<FuelLabels> mapperProvider) {
        return new CardEnrollmentNameMapper_Factory(mapperProvider);
    }

    @Override
    public CardEnrollmentNameMapper get() {
        return new CardEnrollmentNameMapper(mapperProvider.get());
    }
}
