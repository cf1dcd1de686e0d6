/*
 * Event with a String payload and a constant tag; unlike its neighbours it implements no callback
 * interface.
 */
package app.event.pipelines;

import app.event.BaseEvent;

public class ElectronicDocumentsRefreshJournalEvent extends BaseEvent<String> {
    @Override
    public String getTag(){
        return "electronic_documents_refresh_journal_event_pipelines_tag";
    }
}
