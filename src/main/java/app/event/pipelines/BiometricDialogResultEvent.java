/*
 * Event carrying a BiometricDialogResult payload that also acts as a BiometricResultCallback;
 * getTag returns a fixed identifying string.
 */
package app.event.pipelines;

import app.dialog.BiometricResultCallback;
import app.event.BaseEvent;
import ua.renlalix.cb.core.entity.BiometricDialogResult;

public class BiometricDialogResultEvent extends BaseEvent<BiometricDialogResult> implements BiometricResultCallback {
    @Override
    public String getTag(){
        return "biometric_dialog_result_event_pipelines_tag";
    }
}
