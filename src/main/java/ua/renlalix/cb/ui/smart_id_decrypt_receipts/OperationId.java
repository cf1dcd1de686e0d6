/*
 * Immutable wrapper for one operation id string; the value is stored as given, null included.
 */
package ua.renlalix.cb.ui.smart_id_decrypt_receipts;

class OperationId {
    private final String operationId;

    public OperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }
}
