package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a single instance. Each get() returns a new BudgetCodeMapper.
 */
public final class PlainMapperFactory implements Factory<BudgetCodeMapper> {
    private static final PlainMapperFactory INSTANCE = new PlainMapperFactory();

    public static PlainMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BudgetCodeMapper get() {
        return new BudgetCodeMapper();
    }
}
