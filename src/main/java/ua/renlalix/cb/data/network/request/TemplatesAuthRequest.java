package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for template authorization; the serialized keys are fixed by the SerializedName
 * annotations.
 */
public class TemplatesAuthRequest {

    @SerializedName("auth_data")
    public final String authData;

    @SerializedName("systemId")
    public final String systemId;

    public TemplatesAuthRequest(String authData) {
        // The system identifier is always the constant "p24v3"; callers cannot override it.
        this.authData = authData;
        this.systemId = "p24v3";
    }

    public String getAuthData() {
        return authData;
    }
}
