/*
 * Dagger factory held as a singleton. Each get() returns a new SwiftRequisitesMapper, so injected
 * mappers are never shared.
 */
package app.rest.mapping;

import dagger.internal.Factory;

public final class SwiftRequisitesMapperProvider implements Factory<SwiftRequisitesMapper> {
    private static final SwiftRequisitesMapperProvider INSTANCE = new SwiftRequisitesMapperProvider();

    public static SwiftRequisitesMapperProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public SwiftRequisitesMapper get() {
        return new SwiftRequisitesMapper();
    }
}
