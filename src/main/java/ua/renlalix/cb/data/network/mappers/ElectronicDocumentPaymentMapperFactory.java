/*
 * A Dagger factory with no dependencies, held as one shared INSTANCE; every get() creates a new
 * ElectronicDocumentPaymentMapper, so mappers are not shared between callers.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ElectronicDocumentPaymentMapperFactory implements Factory<ElectronicDocumentPaymentMapper> {
    private static final ElectronicDocumentPaymentMapperFactory INSTANCE = new ElectronicDocumentPaymentMapperFactory();

    public static ElectronicDocumentPaymentMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ElectronicDocumentPaymentMapper get() {
        return new ElectronicDocumentPaymentMapper();
    }
}
