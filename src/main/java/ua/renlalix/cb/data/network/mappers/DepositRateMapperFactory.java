/*
 * A dependency-free Dagger factory shared through one INSTANCE; each get() still returns a new
 * DepositRateMapper.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class DepositRateMapperFactory implements Factory<DepositRateMapper> {
    private static final DepositRateMapperFactory INSTANCE = new DepositRateMapperFactory();

    public static DepositRateMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DepositRateMapper get() {
        return new DepositRateMapper();
    }
}
