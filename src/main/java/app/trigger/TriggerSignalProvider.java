package app.trigger;

import qa.d_2;

public final class TriggerSignalProvider implements d_2<TriggerSignal> {
    private static final TriggerSignalProvider instance = new TriggerSignalProvider();

    public static TriggerSignalProvider getInstance() {
        return instance;
    }

    @Override
    public TriggerSignal get() {
        return new TriggerSignal();
    }
}
