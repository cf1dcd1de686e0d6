/*
 * Sends one operation id string under the key operation_id.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelSignRequest {
    @SerializedName("operation_id")
    private final String operationId;

    public ValviVelSignRequest(String operationId) {
        this.operationId = operationId;
    }

}
