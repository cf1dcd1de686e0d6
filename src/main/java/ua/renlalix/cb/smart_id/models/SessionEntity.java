/*
 * Immutable pair of auth data and an encrypted password string, fixed at construction and read
 * back only through getters.
 */
package ua.renlalix.cb.smart_id.models;

public class SessionEntity {
    private final String authData;
    private final String encryptedPasswd;

    public SessionEntity(String authData, String encryptedPasswd) {
        this.authData = authData;
        this.encryptedPasswd = encryptedPasswd;
    }

    public String getAuthData() {
        return authData;
    }

    public String getEncryptedPasswd() {
        return encryptedPasswd;
    }
}
