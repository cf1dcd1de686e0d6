/*
 * Event with a String payload, usable as a StringValueCallback and identified by a constant tag.
 */
package app.event.pipelines;

import app.dialog.StringValueCallback;
import app.event.BaseEvent;

public class PaymentCreateEvent extends BaseEvent<String> implements StringValueCallback {
    @Override
    public String getTag(){
        return "payment_create_event_pipelines_tag";
    }
}
