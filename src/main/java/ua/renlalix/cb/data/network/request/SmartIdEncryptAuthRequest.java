/*
 * Pairs an authData string with an encryptedData string. Several SmartId requests nest it under
 * their password key.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SmartIdEncryptAuthRequest {

    @SerializedName("authData")
    private String authData;

    @SerializedName("encryptedData")
    private String encryptedData;

    /**
     * Both values are stored as given, and the type has no setters.
     */
    public SmartIdEncryptAuthRequest(String authData, String encryptedData) {
        this.authData = authData;
        this.encryptedData = encryptedData;
    }

    public String getAuthData() {
        return authData;
    }

    public String getEncryptedData() {
        return encryptedData;
    }
}
