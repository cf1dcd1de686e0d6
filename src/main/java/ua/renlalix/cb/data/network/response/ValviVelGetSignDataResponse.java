package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * Data to be signed, plus the operationId that the signed result must quote.
 */
public class ValviVelGetSignDataResponse extends ValviVelOperationResponse {

    @JsonName("sign_data")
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
