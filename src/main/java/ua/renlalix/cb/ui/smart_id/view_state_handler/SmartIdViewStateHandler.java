/*
 * Contract for one Smart-ID dialog step. handleViewState configures the shared binding for a
 * state, and the three event methods react to retry, cancel and success with access to the dialog
 * and view model. SmartIdViewStateMapper picks the implementation from the state's step.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

public interface SmartIdViewStateHandler {

    /**
     * args carries the dialog's arguments; some implementations read keys such as "stamp" or
     * "signed_data" from it.
     */
    void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args);

    void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm);

    void handleCancelEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm);

    void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm);

}
