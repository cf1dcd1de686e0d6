/*
 * Error-state handler used to finish the Smart-ID flow. It draws the inherited error state,
 * relabels the OK button, and makes the retry event close the dialog fragment.
 */
package app.smartid.handlers;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.context.AppContextProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;

public class SmartIdFinishHandler extends ErrorViewStateHandler {
    public SmartIdFinishHandler(AppContextProvider appContextProvider) {
        super(appContextProvider);
    }

    /**
     * The view state and view model are not used; the dialog is simply dismissed.
     */
    @Override
    public void handleRetryEvent(SmartIdViewState viewState, DialogFragment fragment, SmartIdViewModel viewModel) {
        fragment.dismiss();
    }

    @Override
    public void handleViewState(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle arguments) {
        // The parent state is drawn first, so the label set afterwards is the one left on the
        // button.
        super.handleViewState(viewState, binding, arguments);
        binding.buttons.okButton.setText(R.string.ok);
    }
}
