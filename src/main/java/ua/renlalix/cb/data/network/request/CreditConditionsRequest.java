/*
 * Gson request body carrying only a client id, serialized under the key "client_id".
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreditConditionsRequest {

    @SerializedName("client_id")
    private String clientId;

    public CreditConditionsRequest(String clientId) {
        this.clientId = clientId;
    }
}
