/*
 * Wraps one authData string as the whole JSON body, read back through getAuthData.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SmartIdAuthRequest {

    @SerializedName(value = "authData")
    private final String authData;

    public SmartIdAuthRequest(String authData) {
        this.authData = authData;
    }

    public String getAuthData() {
        return authData;
    }
}
