/*
 * Gson wrapper whose "certificates" array maps to CertificateEntity items; the list is null when
 * the key is absent.
 */
package ua.renlalix.cb.smart_id.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CertificatesEntity {
    @SerializedName("certificates")
    private List<CertificateEntity> certificates;

    public List<CertificateEntity> getCertificates() {
        return certificates;
    }
}
