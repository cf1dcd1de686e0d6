/*
 * Holds the client id, status and operation id returned for a signing request, each a string read
 * from the camel-case key of the same name.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class SmartIdSignResponse {

    @SerializedName("clientId")
    private String clientId;
    @SerializedName("status")
    private String status;
    @SerializedName("operationId")
    private String operationId;

    public String getClientId() {
        return clientId;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getStatus() {
        return status;
    }
}
