package ua.renlalix.cb.data.network.request;

import json.JsonName;

/**
 * Request body for template authorization; the serialized keys are fixed by the JsonName
 * annotations.
 */
public class TemplatesAuthRequest {

    @JsonName("auth_data")
    public final String authData;

    @JsonName("systemId")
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
