package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class DepositsAuthRequest {


    /**
     * Auth data goes under key p24auth_data, unlike the auth_data key used by the other auth
     * requests.
     */
    @c_2("p24auth_data")
    private final String authData;

    @c_2("systemId")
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
