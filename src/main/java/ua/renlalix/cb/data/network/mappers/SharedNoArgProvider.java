package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A stateless singleton factory that hands out a new mapper on every get().
 */
public final class SharedNoArgProvider implements Factory<ElectronicDocumentStatusColorMapper> {
    private static final SharedNoArgProvider INSTANCE = new SharedNoArgProvider();

    public static SharedNoArgProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ElectronicDocumentStatusColorMapper get() {
        return new ElectronicDocumentStatusColorMapper();
    }
}
