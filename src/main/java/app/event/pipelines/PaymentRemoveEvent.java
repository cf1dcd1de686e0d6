/*
 * Event carrying a String payload that also serves as a StringSelectionCallback, with a fixed tag.
 */
package app.event.pipelines;

import app.dialog.StringSelectionCallback;
import app.event.BaseEvent;

public class PaymentRemoveEvent extends BaseEvent<String> implements StringSelectionCallback {

    @Override
    public String getTag() {
        return "payment_remove_event_pipelines_tag";
    }
}
