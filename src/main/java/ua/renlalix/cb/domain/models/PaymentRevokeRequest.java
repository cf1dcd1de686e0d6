/*
 * Gson request body that sends only the signed content under "sign_content", fixed at
 * construction.
 */
package ua.renlalix.cb.domain.models;

import com.google.gson.annotations.SerializedName;

public class PaymentRevokeRequest {

    @SerializedName("sign_content")
    private final String signContent;

    public PaymentRevokeRequest(String signContent) {
        this.signContent = signContent;
    }

}
