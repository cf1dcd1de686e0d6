/*
 * Sign-state handler for a company that keeps its parent's behavior and only replaces the title
 * with the fixed Smart ID sign string.
 */
package smartid.handlers;

import android.os.Bundle;

import app.context.AppContextProvider;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

public class SmartIdCompanySignStateHandler extends SignViewStateHandler {

    public SmartIdCompanySignStateHandler(AppContextProvider contextProvider,
                                          CompanyEntity company) {
        super(contextProvider, company);
    }

    @Override
    protected String getSignTitle(Bundle dialogArgs) {
        // The dialog arguments are ignored; the text comes from the context held by the inherited
        // app field.
        return app.getContext()
                .getString(R.string.smart_id_sign_title);
    }
}
