/*
 * Immutable Gson request body pairing auth data with a system id. Unlike AuthModuleRequest, the
 * auth data goes under the key "p24auth_data".
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class DepositsAuthRequest {


    @SerializedName("p24auth_data")
    private final String authData;

    @SerializedName("systemId")
    private final String systemId;

    public DepositsAuthRequest(String authData, String systemId) {
        this.authData = authData;
        this.systemId = systemId;
    }

    public String getAuthData() {
        return authData;
    }

    public String getSystemId() {
        return systemId;
    }
}
