/*
 * Adds one temporary token string, read from temporary_token, to the inherited result.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelGetTokenResponse extends ValviVelOperationResponse {

    @SerializedName("temporary_token")
    private String token;

    public String getToken() {
        return token;
    }
}
