/*
 * Adds decrypt data and an operation id to the inherited result string; Gson fills the superclass
 * field from the same JSON object.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelGetDecryptDataResponse extends ValviVelOperationResponse {

    @SerializedName("decrypt_data")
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
