package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A singleton factory. Each get() call returns a new CorporateCardStatusColorMapper2.
 */
public final class SharedDefaultProvider implements Factory<CorporateCardStatusColorMapper2> {
    private static final SharedDefaultProvider INSTANCE = new SharedDefaultProvider();

    public static SharedDefaultProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public CorporateCardStatusColorMapper2 get() {
        return new CorporateCardStatusColorMapper2();
    }
}
