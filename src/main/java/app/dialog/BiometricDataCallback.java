/*
 * Narrows ResultCallback to BiometricDialogData, adding no members of its own.
 */
package app.dialog;

import callback.ResultCallback;
import ua.renlalix.cb.core.entity.BiometricDialogData;

public interface BiometricDataCallback extends ResultCallback<BiometricDialogData> {
}
