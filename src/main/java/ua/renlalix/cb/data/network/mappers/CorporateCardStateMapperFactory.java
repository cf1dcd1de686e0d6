package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared singleton factory; each get() call returns a new CorporateCardStateMapper2.
 */
public final class CorporateCardStateMapperFactory implements Factory<CorporateCardStateMapper2> {
    private static final CorporateCardStateMapperFactory INSTANCE = new CorporateCardStateMapperFactory();

    public static CorporateCardStateMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CorporateCardStateMapper2 get() {
        return new CorporateCardStateMapper2();
    }
}
