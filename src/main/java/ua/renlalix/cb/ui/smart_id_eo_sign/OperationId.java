/*
 * Immutable wrapper around one operation identifier string, which the constructor accepts as is,
 * including null.
 */
package ua.renlalix.cb.ui.smart_id_eo_sign;

class OperationId {
    private final String operationId;

    public OperationId(String operationId) {
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }
}
