/*
 * Reports a signing status together with the list of signatures; the list is null rather than
 * empty when "signatures" is absent.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SmartIdSignStatusResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("signatures")
    private List<SmartIdSignatureResponse> signatures;

    public List<SmartIdSignatureResponse> getSignatures() {
        return signatures;
    }

    public String getStatus() {
        return status;
    }
}
