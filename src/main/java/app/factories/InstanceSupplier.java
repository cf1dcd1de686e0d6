package app.factories;

import qa.d_2;

/**
 * Supplies a new PathNormalizer on every get(), while the supplier itself is one shared instance.
 */
public final class InstanceSupplier implements d_2<PathNormalizer> {
    private static final InstanceSupplier instance = new InstanceSupplier();

    public static InstanceSupplier getInstance() {
        return instance;
    }

    @Override
    public PathNormalizer get() {
        return new PathNormalizer();
    }
}
