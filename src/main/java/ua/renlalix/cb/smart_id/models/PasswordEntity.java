/*
 * Outgoing Gson body with "namedKeyPassword" and "fdb" keys; it has no getters, so serialisation
 * is the only reader of its fields.
 */
package ua.renlalix.cb.smart_id.models;

import com.google.gson.annotations.SerializedName;

public class PasswordEntity {
    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("namedKeyPassword")
    private String namedKeyPassword;

    @SuppressWarnings("FieldCanBeLocal")
    @SerializedName("fdb")
    private String fdb;

    public PasswordEntity(String namedKeyPassword, String fdb) {
        this.namedKeyPassword = namedKeyPassword;
        this.fdb = fdb;
    }
}
