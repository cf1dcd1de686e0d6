/*
 * Success-state handler for Smart-ID decryption whose only change is the success message, a fixed
 * string about receipts being decrypted.
 */
package app.smartid.handlers;

import android.os.Bundle;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.SmartIdBaseBinding;
import ua.renlalix.cb.ui.smart_id.SmartIdViewState;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;

public class SmartIdSuccessHandler extends SuccessViewStateHandler {

    public SmartIdSuccessHandler(ResourceProvider resource) {
        super(resource);
    }

    /**
     * The view state, binding and arguments are unused; resource is inherited from the parent and
     * is set through the constructor.
     */
    @Override
    protected String getSuccessText(SmartIdViewState viewState, SmartIdBaseBinding binding, Bundle arguments) {
        return resource.getString(R.string.receipts_has_been_successfully_decrypted);
    }
}
