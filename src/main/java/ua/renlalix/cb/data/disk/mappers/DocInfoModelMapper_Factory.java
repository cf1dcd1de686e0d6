/*
 * Dagger factory with no inputs: create hands back one shared factory, and get or newInstance
 * builds a new DocInfoModelMapper each call.
 */
package ua.renlalix.cb.data.disk.mappers;

import dagger.internal.Factory;

public final class DocInfoModelMapper_Factory implements Factory<DocInfoModelMapper> {
    private static final DocInfoModelMapper_Factory INSTANCE = new DocInfoModelMapper_Factory();

    public static DocInfoModelMapper_Factory create() {
        return INSTANCE;
    }

    public static DocInfoModelMapper newInstance() {
        return new DocInfoModelMapper();
    }

    @Override
    public DocInfoModelMapper get() {
        return newInstance();
    }
}
