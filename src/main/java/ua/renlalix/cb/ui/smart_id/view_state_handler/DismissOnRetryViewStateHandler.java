package ua.renlalix.cb.ui.smart_id.view_state_handler;

import ua.renlalix.cb.ui.smart_id.dialogs.SmartIdSignDialog;
import androidx.fragment.app.DialogFragment;

import app.context.AppContextProvider;

import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;

/**
 * Error handler whose retry closes the dialog instead of retrying, after making sure a fragment
 * result exists.
 */
public class DismissOnRetryViewStateHandler extends ErrorViewStateHandler {

    public DismissOnRetryViewStateHandler(AppContextProvider appProvider) {
        super(appProvider);
    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment dialog, SmartIdViewModel viewModel) {
        // An existing result is kept, so an earlier outcome is not overwritten by the retry code
        // RESULT_SIGN_ERROR.
        if (getFragmentResult(dialog) == null) {
            setFragmentResult(dialog, viewModel, SmartIdSignDialog.RESULT_SIGN_ERROR);
        }
        // Dismisses even when a result was already set.
        dialog.dismiss();
    }

}
