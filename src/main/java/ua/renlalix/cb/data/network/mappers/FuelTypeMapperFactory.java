/*
 * A dependency-free Dagger factory shared through one INSTANCE; each get() returns a new
 * FuelTypeMapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class FuelTypeMapperFactory implements Factory<FuelTypeMapper> {
    private static final FuelTypeMapperFactory INSTANCE = new FuelTypeMapperFactory();

    public static FuelTypeMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public FuelTypeMapper get() {
        return new FuelTypeMapper();
    }
}
