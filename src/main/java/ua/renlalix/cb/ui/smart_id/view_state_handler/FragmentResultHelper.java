/*
 * Static helpers that read or store the Smart-ID dialog's fragment result by casting the given
 * DialogFragment to SmartIdSignDialog. No method here uses the handler or view model parameters.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import app.payment.model.IntentKeys;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;

public final class FragmentResultHelper {
    /**
     * The cast is unchecked, so any fragment other than SmartIdSignDialog throws
     * ClassCastException.
     */
    public static Bundle getResult(SmartIdViewStateHandler stateHandler, DialogFragment frag) {
        DialogFragment fragment = frag;
        return ((SmartIdSignDialog)fragment).getFragmentResult();
    }

    public static void saveResult(SmartIdViewStateHandler stateHandler, DialogFragment frag, SmartIdViewModel vm, int status) {
        DialogFragment fragment = frag;
        // A fragment of any other type is skipped silently, so no result is stored.
        if (fragment instanceof SmartIdSignDialog) {
            ((SmartIdSignDialog) fragment).saveFragmentResult(status);
        }
    }

    /**
     * Like saveResult, but the IntentKeys payload is stored along with the status; other fragment
     * types are likewise ignored.
     */
    public static void saveResultWithData(SmartIdViewStateHandler stateHandler, DialogFragment frag, SmartIdViewModel vm, int status, IntentKeys intentKeys) {
        DialogFragment fragment = frag;
        if (fragment instanceof SmartIdSignDialog) {
            ((SmartIdSignDialog) fragment).saveFragmentResult(status, intentKeys);
        }
    }
}
