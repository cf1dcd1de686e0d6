/*
 * Dagger factory reached through one static instance; it keeps no state, and every get call
 * constructs a new ChoicePeriodSuccessEvent.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class ChoicePeriodSuccessEventFactory implements Factory<ChoicePeriodSuccessEvent> {
    private static final ChoicePeriodSuccessEventFactory INSTANCE = new ChoicePeriodSuccessEventFactory();

    public static ChoicePeriodSuccessEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ChoicePeriodSuccessEvent get() {
        return new ChoicePeriodSuccessEvent();
    }
}
