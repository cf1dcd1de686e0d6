package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared singleton factory; each get() call returns a new DepositOrderTypeMapper.
 */
public final class ResponseFactory implements Factory<DepositOrderTypeMapper> {
    private static final ResponseFactory INSTANCE = new ResponseFactory();

    public static ResponseFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DepositOrderTypeMapper get() {
        return new DepositOrderTypeMapper();
    }
}
