/*
 * Holds the certificates value as one string, null when the key is absent.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class SmartIdCertificatesResponse {

    @SerializedName("certificates")
    private String certificates;

    public String getCertificates() {
        return certificates;
    }
}
