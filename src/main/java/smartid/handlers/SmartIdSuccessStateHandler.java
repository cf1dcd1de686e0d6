package smartid.handlers;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.context.AppContextProvider;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;

/**
 * Builds on the error-state handler but turns its action into a plain OK: the button is relabeled
 * and retry only closes the dialog.
 */
public class SmartIdSuccessStateHandler extends ErrorViewStateHandler {

    public SmartIdSuccessStateHandler(AppContextProvider contextProvider) {
        super(contextProvider);
    }

    @Override
    public void handleRetryEvent(SmartIdViewState beState, DialogFragment dialog,
                                 SmartIdViewModel vm) {
        // Nothing is retried; the state and view model are ignored.
        dialog.dismiss();
    }

    @Override
    public void handleViewState(SmartIdViewState beState, SmartIdBaseBinding binding,
                                Bundle dialogArgs) {
        // The parent sets up the view first, so the label set next replaces the button text it
        // chose.
        super.handleViewState(beState, binding, dialogArgs);
        binding.buttonsLayout.actionButton.setText(R.string.ok);
    }
}
