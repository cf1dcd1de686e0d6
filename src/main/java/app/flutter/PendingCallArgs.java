/*
 * Immutable holder for a pending Flutter call: signed data, account, operation and document
 * identifiers, a success flag and the MethodChannel.Result to reply on. The getters return the
 * stored values unchanged.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

public class PendingCallArgs {

    private final String signedData;
    private final String accountNumber;
    private final String operationId;
    private final String documentId;
    /**
     * Boxed Boolean rather than boolean, so it can be null as well as true or false; unboxing a
     * null value would throw NullPointerException.
     */
    private final Boolean success;
    private final MethodChannel.Result result;

    public PendingCallArgs(String signedData, String accountNumber, String operationId, String documentId, Boolean success, MethodChannel.Result result) {
        this.signedData = signedData;
        this.accountNumber = accountNumber;
        this.operationId = operationId;
        this.documentId = documentId;
        this.success = success;
        this.result = result;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getSignedData() {
        return signedData;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public MethodChannel.Result getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }
}
