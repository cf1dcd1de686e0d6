package ua.renlalix.cb.smart_id.models;

import java.util.List;

import json.JsonKey;

/**
 * JSON wrapper around a list of certificates; the list is null if the key is absent.
 */
public class CertificatesEntity {
    @JsonKey("certificates")
    private List<CertificateEntity> certificates;

    public List<CertificateEntity> getCertificates() {
        return certificates;
    }
}
