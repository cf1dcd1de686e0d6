/*
 * Holds the invoice document id that the invoice signing view model sends to the server.
 */
package ua.renlalix.cb.ui.smart_id_sign_invoice_payment;

class InvoiceDocumentData {

    private final String documentId;

    public InvoiceDocumentData(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }
}
