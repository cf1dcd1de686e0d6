/*
 * Dependency-injection factory for ElectronicDocumentActionMapper; the one shared instance builds
 * a new mapper on each get.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a single instance. Each get() returns a new
 * ElectronicDocumentActionMapper.
 */
public final class ElectronicDocumentActionMapper_Factory implements Factory<ElectronicDocumentActionMapper> {
    /**
     * Built when the class loads, and it holds no fields, so every injection site uses this same
     * factory.
     */
    private static final ElectronicDocumentActionMapper_Factory INSTANCE = new ElectronicDocumentActionMapper_Factory();

    public static ElectronicDocumentActionMapper_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public ElectronicDocumentActionMapper get() {
        return new ElectronicDocumentActionMapper();
    }
}
