/*
 * Base holding the "ref" string that the send-OTP and submit requests pass up through this
 * constructor.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaConfirmBaseRequest {

    @SerializedName("ref")
    private final String ref;

    public RaltaTiaConfirmBaseRequest(String ref) {
        this.ref = ref;
    }

    public String getRef() {
        return ref;
    }
}
