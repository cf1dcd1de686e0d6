/*
 * Event built on BaseValueEvent rather than BaseEvent, holding a Boolean and usable as a
 * BooleanCallback, with a fixed tag.
 */
package app.event.pipelines;

import app.dialog.BooleanCallback;
import app.event.BaseValueEvent;

public class EnableLoginByBiometricsEvent extends BaseValueEvent<Boolean> implements BooleanCallback {
    @Override
    public String getTag() {
        return "enable_login_by_biometrics_pipelines_tag";
    }
}
