/*
 * Event whose payload is a Maybe of String, usable as a StringOptionalCallback and identified by a
 * constant tag.
 */
package app.event.pipelines;

import app.dialog.StringOptionalCallback;
import app.event.BaseEvent;
import app.util.Maybe;

public class TemplateUpdateEvent extends BaseEvent<Maybe<String>> implements StringOptionalCallback {
    @Override
    public String getTag(){
        return "template_update_event_pipelines_tag";
    }
}
