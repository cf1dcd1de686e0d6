package ua.renlalix.cb.smart_id.models;

import json.JsonKey;

/**
 * Serialized-only payload; the fields have no getters and are read only through JsonKey mapping.
 */
public class PasswordEntity {
    @SuppressWarnings("FieldCanBeLocal")
    @JsonKey("namedKeyPassword")
    private String namedKeyPassword;

    @SuppressWarnings("FieldCanBeLocal")
    @JsonKey("fdb")
    private String fdb;

    public PasswordEntity(String namedKeyPassword, String fdb) {
        this.namedKeyPassword = namedKeyPassword;
        this.fdb = fdb;
    }
}
