package ua.renlalix.cb.data.network.request;

import l8.c_2;

/**
 * Public final fields carry the payload; serialized names differ from field names.
 */
public class AuthModuleRequest {
    @c_2("auth_data")
    public final String authData;

    @c_2("systemId")
    public final String systemId;

    public AuthModuleRequest(String authData, String systemId) {
        this.authData = authData;
        this.systemId = systemId;
    }
}
