package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * Decrypt payload; operationId ties this data to the follow-up call for the same operation.
 */
public class ValviVelGetDecryptDataResponse extends ValviVelOperationResponse {

    @JsonName("decrypt_data")
    private String data;
    @JsonName("operation_id")
    private String operationId;

    public String getData() {
        return data;
    }

    public String getOperationId() {
        return operationId;
    }
}
