/*
 * Maps each Smart-ID view-state role of the receipt-decryption screen to a concrete handler, and
 * extracts the operation id from the dialog's arguments. The methods keep no state and construct a
 * new object per call, so separate injections never share an instance. The Provide...Factory
 * classes call these methods and add the null checks.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

import app.context.AppContextProvider;
import app.resources.ResourceProvider;
import app.smartid.handlers.SmartIdDecryptionHandler;
import app.smartid.handlers.SmartIdFinishHandler;
import app.smartid.handlers.SmartIdProgressHandler;
import app.smartid.handlers.SmartIdSuccessHandler;

import smartid.decrypt.SmartIdDecryptReceiptsDialog;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler;

public class SmartIdDecryptReceiptsModule {

    OperationId provideOperationId(SmartIdDecryptReceiptsDialog dialog) {
        // requireArguments throws IllegalStateException when the dialog has no arguments bundle. A
        // bundle without the "operation_id" key makes getString return null, and that null is
        // wrapped as it is.
        String operationId = dialog.requireArguments().getString("operation_id");
        return new OperationId(operationId);
    }

    ErrorViewStateHandler provideStateHandler(AppContextProvider context) {
        return new SmartIdFinishHandler(context);
    }

    ProgressApproveViewStateHandler provideProgressViewState() {
        return new SmartIdProgressHandler();
    }

    SignViewStateHandler provideCompanyViewState(AppContextProvider context, CompanyEntity companyEntity) {
        return new SmartIdDecryptionHandler(context, companyEntity);
    }

    /**
     * Builds the success handler from the resource provider, again as a new instance on each call.
     */
    SuccessViewStateHandler provideSuccessViewState(ResourceProvider resourceProvider) {
        return new SmartIdSuccessHandler(resourceProvider);
    }
}
