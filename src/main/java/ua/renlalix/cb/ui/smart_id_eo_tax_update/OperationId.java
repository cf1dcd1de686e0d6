/*
 * Immutable holder for one operation id string, read by the tax update polling.
 */
package ua.renlalix.cb.ui.smart_id_eo_tax_update;

class OperationId {
    private final String operationId;

    public OperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }
}
