package ua.renlalix.cb.data.network.mappers;

import app.period.Factory;

/**
 * A singleton factory. Each get() call returns a new CardStateColorMapper.
 */
public final class SharedDefaultProvider implements Factory<CardStateColorMapper> {
    private static final SharedDefaultProvider INSTANCE = new SharedDefaultProvider();

    public static SharedDefaultProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public CardStateColorMapper get() {
        return new CardStateColorMapper();
    }
}
