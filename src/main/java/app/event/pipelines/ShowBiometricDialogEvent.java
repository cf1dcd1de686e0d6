/*
 * Event carrying BiometricDialogData, usable as a BiometricDataCallback and identified by a
 * constant tag string.
 */
package app.event.pipelines;

import app.dialog.BiometricDataCallback;
import app.event.BaseEvent;
import ua.renlalix.cb.core.entity.BiometricDialogData;

public class ShowBiometricDialogEvent extends BaseEvent<BiometricDialogData> implements BiometricDataCallback{
    @Override
    public String getTag(){
        return "show_biometric_dialog_event_pipelines_tag";
    }
}
