package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a single instance. Each get() returns a new
 * ElectronicDocumentActionMapper.
 */
public final class LeasingMapperFactory implements Factory<ElectronicDocumentActionMapper> {
    private static final LeasingMapperFactory INSTANCE = new LeasingMapperFactory();

    public static LeasingMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ElectronicDocumentActionMapper get() {
        return new ElectronicDocumentActionMapper();
    }
}
