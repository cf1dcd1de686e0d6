/*
 * Supplies ReviewTypeMapper to dagger: the factory is one shared instance, but each get() call
 * creates a new mapper, which holds no state.
 */
package ua.renlalix.cb.data.network.mappers;

import dagger.internal.Factory;

public final class ReviewTypeMapperFactory implements Factory<ReviewTypeMapper> {
    private static final ReviewTypeMapperFactory INSTANCE = new ReviewTypeMapperFactory();

    public static ReviewTypeMapperFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ReviewTypeMapper get() {
        return new ReviewTypeMapper();
    }
}
