/*
 * Event carrying a PeriodEntity payload, usable as a PeriodCallback and identified by a constant
 * tag string.
 */
package app.event.pipelines;

import app.dialog.PeriodCallback;
import app.event.BaseEvent;
import ua.renlalix.cb.core.entity.PeriodEntity;

public class ChoicePeriodSuccessEvent extends BaseEvent<PeriodEntity> implements PeriodCallback {
    @Override
    public String getTag() {
        return "choice_period_success_event_pipelines_tag";
    }
}
