/*
 * Event with a String payload that also serves as a StringResultCallback, keyed by a fixed tag.
 */
package app.event.pipelines;

import app.dialog.StringResultCallback;
import app.event.BaseEvent;

public class CreditOrderSendEvent extends BaseEvent<String> implements StringResultCallback {
    @Override
    public String getTag(){
        return "credit_order_send_event_pipelines_tag";
    }
}
