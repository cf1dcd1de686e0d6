/*
 * Keeps the inherited sign-state handling but supplies a fixed string resource as the sign title.
 */
package app.smartid.state;

import android.os.Bundle;

import app.context.AppContextProvider;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

public class SignTitleStateHandler extends SignViewStateHandler {
    public SignTitleStateHandler(AppContextProvider appContextProvider, CompanyEntity mCompany) {
        super(appContextProvider, mCompany);
    }

    @Override
    protected String getSignTitle(Bundle arguments) {
        // The arguments bundle is never read, so every call returns the same title; app is
        // inherited from the parent class.
        return app.getContext().getString(R.string.smart_id_sign_title);
    }

}
