/*
 * Reads the invoice document id from the dialog's arguments and wraps it in InvoiceDocumentData; a
 * missing key yields a null id.
 */
package ua.renlalix.cb.ui.smart_id_sign_invoice_payment;

import app.smartid.invoice.SmartIdSignInvoiceDialog;

public class InvoiceDocumentModule {

    InvoiceDocumentData provideInvoiceDocumentData(SmartIdSignInvoiceDialog fragment) {
        String documentId = fragment.requireArguments().getString("invoice_document_id");
        return new InvoiceDocumentData(documentId);
    }
}
