/*
 * Sign view-state handler for Smart-ID decryption that only replaces the sign title with a
 * decryption-specific string and keeps the rest of the inherited behaviour.
 */
package app.smartid.handlers;

import android.os.Bundle;

import app.context.AppContextProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

public class SmartIdDecryptionHandler extends SignViewStateHandler {

    public SmartIdDecryptionHandler(AppContextProvider appContextProvider, CompanyEntity mainCompanyEntity) {
        super(appContextProvider, mainCompanyEntity);
    }

    /**
     * The arguments are ignored, so every call returns the same fixed resource string.
     */
    @Override
    protected String getSignTitle(Bundle arguments) {
        return app.getContext().getString(R.string.decryption_with_smart_id_signature);
    }
}
