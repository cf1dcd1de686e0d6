/*
 * Builds the objects for the Smart-ID tax update screen: the operation id taken from the dialog
 * arguments, and three view state handlers for the sign, success and error slots. Each method
 * returns a new instance per call, and the Factory classes in this package call these methods and
 * reject null results.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

import app.context.AppContextProvider;
import app.resources.ResourceProvider;
import app.smartid.eotax.SmartIdEoTaxUpdateDialog;

import smartid.handlers.SmartIdCompanySignStateHandler;
import smartid.handlers.SmartIdSuccessStateHandler;
import smartid.handlers.SmartIdTaxUpdateStateHandler;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;

public class SmartIdEoTaxUpdateModule {

    OperationId provideOperationId(SmartIdEoTaxUpdateDialog dialog) {
        // The id is read under the key operation_id and wrapped without any check.
        String operationId = dialog.requireArguments().getString("operation_id");
        return new OperationId(operationId);
    }

    ErrorViewStateHandler provideViewStateHandler(AppContextProvider appContextProvider) {
        return new SmartIdSuccessStateHandler(appContextProvider);
    }

    SignViewStateHandler provideCompanyViewStateHandler(AppContextProvider appContextProvider, CompanyEntity entity) {
        return new SmartIdCompanySignStateHandler(appContextProvider, entity);
    }

    SuccessViewStateHandler provideResourceViewStateHandler(ResourceProvider resourceProvider) {
        return new SmartIdTaxUpdateStateHandler(resourceProvider);
    }
}
