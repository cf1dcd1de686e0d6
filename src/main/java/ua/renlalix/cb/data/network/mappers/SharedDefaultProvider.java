/*
 * Gives Dagger a single shared factory object while each get() builds a fresh color mapper, so
 * separate injections never share a mapper instance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A singleton factory. Each get() call returns a new CorporateCardStateColorMapper.
 */
public final class SharedDefaultProvider implements Factory<CorporateCardStateColorMapper> {
    private static final SharedDefaultProvider INSTANCE = new SharedDefaultProvider();

    public static SharedDefaultProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public CorporateCardStateColorMapper get() {
        return new CorporateCardStateColorMapper();
    }
}
