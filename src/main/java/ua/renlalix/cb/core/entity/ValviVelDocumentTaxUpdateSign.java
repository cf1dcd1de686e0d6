/*
 * Pairs a signature data string with an operation id as an immutable value; both are set once in
 * the constructor and read back unchanged.
 */
package ua.renlalix.cb.core.entity;

public class ValviVelDocumentTaxUpdateSign {
    private final String signData;
    private final String operationId;

    public ValviVelDocumentTaxUpdateSign(String signData, String operationId) {
        this.signData = signData;
        this.operationId = operationId;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSignData() {
        return signData;
    }

}
