/*
 * Stateless Dagger factory exposed as one shared static instance; get never caches, so every
 * injection of ElectronicDocumentsRefreshJournalEvent receives its own new event object.
 */
package app.event.pipelines;

import dagger.internal.Factory;

public final class ElectronicDocumentsRefreshJournalEventFactory implements Factory<ElectronicDocumentsRefreshJournalEvent> {
    private static final ElectronicDocumentsRefreshJournalEventFactory INSTANCE = new ElectronicDocumentsRefreshJournalEventFactory();

    public static ElectronicDocumentsRefreshJournalEventFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ElectronicDocumentsRefreshJournalEvent get() {
        return new ElectronicDocumentsRefreshJournalEvent();
    }
}
