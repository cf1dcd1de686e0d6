/*
 * Dagger factory for CorporateCardPanStateMapper with no dependencies. The static INSTANCE is
 * built when the class initializes and is handed out by getInstance(), which takes the place of a
 * create() method here.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Shared singleton factory; each get() call returns a new CorporateCardPanStateMapper.
 */
public final class CorporateCardPanStateMapper_Factory implements Factory<CorporateCardPanStateMapper> {
    private static final CorporateCardPanStateMapper_Factory INSTANCE = new CorporateCardPanStateMapper_Factory();

    public static CorporateCardPanStateMapper_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public CorporateCardPanStateMapper get() {
        return new CorporateCardPanStateMapper();
    }
}
