/*
 * Maps each of three Smart-ID view state handler types to its tax-service-request implementation,
 * and the factory classes beside it call these methods whenever a handler is requested.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request;

import app.context.AppContextProvider;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.DismissOnRetryViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;
import ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler.SmartIdTaxServiceRequestViewStateSignErrorHandler;
import ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler.SmartIdTaxServiceRequestViewStateSignHandler;
import ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler.SmartIdTaxServiceRequestViewStateSuccessSignHandler;

public class SmartIdTaxServiceRequestModule {

    /**
     * Every call builds a new error handler and hands the app context provider straight to its
     * constructor.
     */
    DismissOnRetryViewStateHandler provideSmartIdViewStateSignErrorHandler(AppContextProvider appContextProvider) {
        return new SmartIdTaxServiceRequestViewStateSignErrorHandler(appContextProvider);
    }

    /**
     * Every call builds a new sign handler bound to the company entity passed in, so a handler
     * keeps the entity it was created with.
     */
    SignViewStateHandler provideSmartIdViewStateSignHandler(AppContextProvider app,
                                                            CompanyEntity companyEntity) {
        return new SmartIdTaxServiceRequestViewStateSignHandler(app, companyEntity);
    }

    /**
     * Takes no inputs and returns a fresh success handler each time.
     */
    SuccessViewStateHandler2 provideSmartIdViewStateSuccessSignHandler() {
        return new SmartIdTaxServiceRequestViewStateSuccessSignHandler();
    }

}
