/*
 * Holds the client id read from "client_id", null when absent.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class TemplatesAuthResponse {

    @SerializedName("client_id")
    private String clientId;

    public String getClientId() {
        return clientId;
    }
}
