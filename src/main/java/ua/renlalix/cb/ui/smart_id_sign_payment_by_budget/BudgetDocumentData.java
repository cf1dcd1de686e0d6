/*
 * Holds the budget document id that the budget signing view model sends to the server.
 */
package ua.renlalix.cb.ui.smart_id_sign_payment_by_budget;

class BudgetDocumentData {

    private final String documentId;

    public BudgetDocumentData(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentId() {
        return documentId;
    }
}
