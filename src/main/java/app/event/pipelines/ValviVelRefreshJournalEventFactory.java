package app.event.pipelines;

import dagger.internal.Factory;

/**
 * Stateless factory shared as a singleton; every get() returns a new
 * ValviVelRefreshJournalEvent, so injected instances are never shared.
 */
public final class ValviVelRefreshJournalEventFactory implements Factory<ValviVelRefreshJournalEvent> {
    private static final ValviVelRefreshJournalEventFactory INSTANCE = new ValviVelRefreshJournalEventFactory();

    public static ValviVelRefreshJournalEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ValviVelRefreshJournalEvent get() {
        return new ValviVelRefreshJournalEvent();
    }
}
