/*
 * Holds the provider methods that the factories in this package call. Each method builds a new
 * object from its arguments on every call and the module keeps no fields, so a single module
 * instance can back all of the factories.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

import app.context.AppContextProvider;

import smartid.SmartIdFragment;

import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

import ua.renlalix.cb.core.entity.CompanyEntity;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ErrorViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.ProgressApproveViewStateHandler;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SignViewStateHandler;

public class SmartIdEoSignModule {
    OperationId provideOperationId(SmartIdFragment fragment) {
        // The key "operation_id" must match the key used when the fragment's arguments were built.
        // A missing key makes getString return null, which is wrapped in OperationId rather than
        // raising an error here.
        String operationId = fragment.requireArguments().getString("operation_id");

        return new OperationId(operationId);
    }

    ErrorViewStateHandler provideSmartIdStateHandler(AppContextProvider dependencies) {
        return new ErrorViewStateHandler(dependencies);
    }

    ProgressApproveViewStateHandler provideDefaultStateHandler() {
        return new ProgressApproveViewStateHandler();
    }

    SignViewStateHandler provideCompanyStateHandler(AppContextProvider dependencies, CompanyEntity entity) {
        return new SignViewStateHandler(dependencies, entity);
    }
}
