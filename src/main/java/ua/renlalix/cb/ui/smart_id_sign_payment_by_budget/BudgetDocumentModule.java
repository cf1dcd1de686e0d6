/*
 * Supplies two bindings for the budget signing dialog: the document id read from the dialog's
 * arguments, and a success view-state handler built as a FlutterSuccessViewStateHandler from the
 * router and the channel bridge.
 */
package ua.renlalix.cb.ui.smart_id_sign_payment_by_budget;

import app.signing.SignPaymentByBudgetDialog;

import handlers.FlutterSuccessViewStateHandler;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.ui.flutter_module.ModuleChannelBridge;
import ua.renlalix.cb.ui.smart_id.view_state_handler.SuccessViewStateHandler2;

public class BudgetDocumentModule {

    BudgetDocumentData provideBudgetDocumentData(SignPaymentByBudgetDialog fragment) {
        // A missing key yields a null id, which is then sent to the server as is.
        String documentId = fragment.requireArguments().getString("document_id");
        return new BudgetDocumentData(documentId);
    }

    SuccessViewStateHandler2 provideViewStateHandler(
            ProfileAccountRouter router,
            ModuleChannelBridge channelBridge
    ) {
        return new FlutterSuccessViewStateHandler(router, channelBridge);
    }
}
