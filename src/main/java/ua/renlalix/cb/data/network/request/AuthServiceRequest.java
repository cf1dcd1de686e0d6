package ua.renlalix.cb.data.network.request;

import l8.c_2;

/**
 * Carries auth data serialized as auth_data.
 */
public class AuthServiceRequest {

    @c_2("auth_data")
    private final String authData;

    public AuthServiceRequest(String authData) {
        this.authData = authData;
    }

    public String getAuthData() {
        return authData;
    }
}
