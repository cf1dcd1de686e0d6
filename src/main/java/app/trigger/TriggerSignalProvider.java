/*
 * Dagger factory whose get() creates a new TriggerSignal on every call, so each caller gets its
 * own subject; the factory itself is a single shared instance.
 */
package app.trigger;

import dagger.internal.Factory;

public final class TriggerSignalProvider implements Factory<TriggerSignal> {
    private static final TriggerSignalProvider instance = new TriggerSignalProvider();

    public static TriggerSignalProvider getInstance() {
        return instance;
    }

    @Override
    public TriggerSignal get() {
        return new TriggerSignal();
    }
}
