/*
 * Adds sign data and an operation id to the inherited result string, like the decrypt-data
 * response but reading the key sign_data.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelGetSignDataResponse extends ValviVelOperationResponse {

    @SerializedName("sign_data")
    private String data;
    @SerializedName("operation_id")
    private String operationId;

    public String getData() {
        return data;
    }

    public String getOperationId() {
        return operationId;
    }
}
