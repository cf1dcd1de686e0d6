/*
 * Event whose payload is a PeriodSelectionCallback.PeriodResult, usable as that callback and
 * identified by a fixed tag.
 */
package app.event.pipelines;

import app.dialog.PeriodSelectionCallback;
import app.event.BaseEvent;

public class ChoicePeriodEvent extends BaseEvent<PeriodSelectionCallback.PeriodResult> implements PeriodSelectionCallback {
    @Override
    public String getTag(){
        return "choice_period_event_pipelines_tag";
    }
}
