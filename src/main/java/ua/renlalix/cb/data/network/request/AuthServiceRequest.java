/*
 * Immutable Gson request body holding one auth string, serialized under the JSON key "auth_data".
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class AuthServiceRequest {

    @SerializedName("auth_data")
    private final String authData;

    public AuthServiceRequest(String authData) {
        this.authData = authData;
    }

    public String getAuthData() {
        return authData;
    }
}
