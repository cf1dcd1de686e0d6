/*
 * Singleton Dagger factory without state; each get call creates a new
 * EnableLoginByBiometricsEvent, so separate injections never share an event instance.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class EnableLoginByBiometricsEventFactory implements Factory<EnableLoginByBiometricsEvent> {
    private static final EnableLoginByBiometricsEventFactory INSTANCE = new EnableLoginByBiometricsEventFactory();

    public static EnableLoginByBiometricsEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public EnableLoginByBiometricsEvent get() {
        return new EnableLoginByBiometricsEvent();
    }
}
