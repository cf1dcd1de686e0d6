/*
 * Singleton Dagger factory with no state; each get call returns a fresh ChoicePeriodEvent rather
 * than a shared one.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class ChoicePeriodEventFactory implements Factory<ChoicePeriodEvent> {
    private static final ChoicePeriodEventFactory INSTANCE = new ChoicePeriodEventFactory();

    public static ChoicePeriodEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ChoicePeriodEvent get() {
        return new ChoicePeriodEvent();
    }
}
