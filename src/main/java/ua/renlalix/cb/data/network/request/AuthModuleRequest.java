/*
 * Gson request body pairing auth data with a system id. The public final fields are set once in
 * the constructor and read directly.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class AuthModuleRequest {
    @SerializedName("auth_data")
    public final String authData;

    @SerializedName("systemId")
    public final String systemId;

    public AuthModuleRequest(String authData, String systemId) {
        this.authData = authData;
        this.systemId = systemId;
    }
}
