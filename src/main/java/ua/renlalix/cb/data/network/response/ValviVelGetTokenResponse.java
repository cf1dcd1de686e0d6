package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * Short-lived token issued for electronic reporting operations.
 */
public class ValviVelGetTokenResponse extends ValviVelOperationResponse {

    @JsonName("temporary_token")
    private String token;

    public String getToken() {
        return token;
    }
}
