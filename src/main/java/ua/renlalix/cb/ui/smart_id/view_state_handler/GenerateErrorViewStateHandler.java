/*
 * Extends the generic error screen: once the parent has laid out the error view, the title is
 * replaced with the result string. Retry asks the view model to generate a new key, success does
 * nothing, and cancel is inherited.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import android.os.Bundle;

import app.context.AppContextProvider;
import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewModel;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import androidx.fragment.app.DialogFragment;

public class GenerateErrorViewStateHandler extends ErrorViewStateHandler {

    private final AppContextProvider context;

    public GenerateErrorViewStateHandler(AppContextProvider context) {
        super(context);
        this.context = context;
    }
    @Override
    public void handleViewState(SmartIdViewState state, SmartIdBaseBinding views, Bundle args) {
        // The parent runs first, so the title set here overrides whatever title the parent wrote.
        super.handleViewState(state, views, args);
        views.title.setText(context.getContext().getString(R.string.result));
    }

    @Override
    public void handleRetryEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
        // Retrying restarts key generation rather than closing the dialog.
        vm.generateNewKey();
    }
    @Override
    public void handleSuccessEvent(SmartIdViewState state, DialogFragment fragment, SmartIdViewModel vm) {
    }
}
