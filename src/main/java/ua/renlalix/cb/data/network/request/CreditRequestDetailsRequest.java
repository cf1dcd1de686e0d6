/*
 * Gson request body naming one credit request by its id, together with the client id, under the
 * keys "id" and "client_id".
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreditRequestDetailsRequest {

    @SerializedName("id")
    private String id;

    @SerializedName("client_id")
    private String clientId;

    public CreditRequestDetailsRequest(String id, String clientId) {
        this.id = id;
        this.clientId = clientId;
    }
}
