package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class TemplatesAuthResponse {

    /**
     * clientId is read from the client_id key.
     */
    @c_2("client_id")
    private String clientId;

    public String getClientId() {
        return clientId;
    }
}
