/*
 * Reads the document id from the fragment's arguments; requireArguments throws if no arguments
 * were set.
 */
package ua.renlalix.cb.ui.get_invoice_payment;

public class InvoicePaymentProgressModule {

    String getDocumentId(InvoicePaymentProgressFragment fragment) {
        return fragment.requireArguments().getString("documentId");
    }
}
