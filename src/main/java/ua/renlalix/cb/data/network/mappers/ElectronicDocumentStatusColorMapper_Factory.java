/*
 * Dependency-injection factory for ElectronicDocumentStatusColorMapper. It has no dependencies and
 * is shared through getInstance.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * A stateless singleton factory that hands out a new mapper on every get().
 */
public final class ElectronicDocumentStatusColorMapper_Factory implements Factory<ElectronicDocumentStatusColorMapper> {
    /**
     * Eagerly created and field-free, so every caller can share it.
     */
    private static final ElectronicDocumentStatusColorMapper_Factory INSTANCE = new ElectronicDocumentStatusColorMapper_Factory();

    public static ElectronicDocumentStatusColorMapper_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public ElectronicDocumentStatusColorMapper get() {
        return new ElectronicDocumentStatusColorMapper();
    }
}
