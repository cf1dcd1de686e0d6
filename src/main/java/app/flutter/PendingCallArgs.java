package app.flutter;

import io.flutter.plugin.common.k_2;

/**
 * Holds the arguments of one pending platform call together with the result channel that must
 * answer it.
 */
public class PendingCallArgs {

    private final String signedData;
    private final String accountNumber;
    private final String operationId;
    private final String documentId;
    /**
     * Boxed, so null can mean no outcome was given.
     */
    private final Boolean success;
    private final k_2.d_2 result;

    public PendingCallArgs(String signedData, String accountNumber, String operationId, String documentId, Boolean success, k_2.d_2 result) {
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

    public k_2.d_2 getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }
}
