/*
 * Reads a client id from "client_id" and an access flag from "access"; access is false when the
 * key is missing.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CardPaymentClientAuthResponse {

    @SerializedName("client_id")
    private String clientId;

    private boolean access;

    public String getClientId() {
        return clientId;
    }

    public boolean isAccess() {
        return access;
    }

}
