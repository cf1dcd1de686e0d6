/*
 * Event with a String payload that also serves as a StringInputCallback, identified by the
 * constant tag returned below.
 */
package app.event.pipelines;

import app.dialog.StringInputCallback;
import app.event.BaseEvent;

public class ValviVelRefreshJournalEvent extends BaseEvent<String> implements StringInputCallback {
    @Override
    public String getTag(){
        return "electronic_reporting_refresh_journal_event_pipelines";
    }
}
