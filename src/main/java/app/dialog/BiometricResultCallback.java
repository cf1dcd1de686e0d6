/*
 * Narrows ResultCallback to BiometricDialogResult, adding no members of its own.
 */
package app.dialog;

import callback.ResultCallback;
import ua.renlalix.cb.core.entity.BiometricDialogResult;

public interface BiometricResultCallback extends ResultCallback<BiometricDialogResult> {
}
