/*
 * Gson-read certificate record with "cert" and "service" strings; there are no setters, so only
 * deserialisation fills it.
 */
package ua.renlalix.cb.smart_id.models;

import com.google.gson.annotations.SerializedName;

public class CertificateEntity {
    @SerializedName("cert")
    private String cert;
    @SerializedName("service")
    private String service;

    public String getCert() {
        return cert;
    }

    public String getService() {
        return service;
    }
}
