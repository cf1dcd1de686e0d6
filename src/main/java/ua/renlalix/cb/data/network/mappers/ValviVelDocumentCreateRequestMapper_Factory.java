/*
 * Dagger Factory for ValviVelDocumentCreateRequestMapper: create returns one shared static
 * factory, and get constructs a new mapper each time; the mapper has no fields of its own.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ValviVelDocumentCreateRequestMapper_Factory implements Factory<ValviVelDocumentCreateRequestMapper> {
    private static final ValviVelDocumentCreateRequestMapper_Factory INSTANCE = new ValviVelDocumentCreateRequestMapper_Factory();

    @Override
    public ValviVelDocumentCreateRequestMapper get() {
        return newInstance();
    }

    public static ValviVelDocumentCreateRequestMapper_Factory create() {
        return INSTANCE;
    }

    public static ValviVelDocumentCreateRequestMapper newInstance() {
        return new ValviVelDocumentCreateRequestMapper();
    }
}
