/*
 * A Dagger factory held as one shared instance from getInstance; each get() call builds a new
 * PathNormalizer, so no two callers share one.
 */
package app.factories;

import dagger.internal.Factory;

public final class InstanceSupplier implements Factory<PathNormalizer> {
    private static final InstanceSupplier instance = new InstanceSupplier();

    public static InstanceSupplier getInstance() {
        return instance;
    }

    @Override
    public PathNormalizer get() {
        return new PathNormalizer();
    }
}
