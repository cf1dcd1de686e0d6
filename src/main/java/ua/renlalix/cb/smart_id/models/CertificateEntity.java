package ua.renlalix.cb.smart_id.models;

import json.JsonKey;

/**
 * JSON model of one certificate and its service, filled through JsonKey mapping.
 */
public class CertificateEntity {
    @JsonKey("cert")
    private String cert;
    @JsonKey("service")
    private String service;

    public String getCert() {
        return cert;
    }

    public String getService() {
        return service;
    }
}
