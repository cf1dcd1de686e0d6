/*
 * Dagger factory shared as one static instance; each get() returns a new DepositOrderTypeMapper
 * built with its no-argument constructor, so no mapper is cached or shared.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class DepositOrderTypeMapper_Factory implements Factory<DepositOrderTypeMapper> {
    private static final DepositOrderTypeMapper_Factory INSTANCE = new DepositOrderTypeMapper_Factory();

    public static DepositOrderTypeMapper_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public DepositOrderTypeMapper get() {
        return new DepositOrderTypeMapper();
    }
}
