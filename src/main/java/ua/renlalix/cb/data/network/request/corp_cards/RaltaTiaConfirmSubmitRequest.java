/*
 * Adds one value string to the ref held in RaltaTiaConfirmBaseRequest; both are set once and never
 * change.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

/**
 * Same keys as RaltaTiaConfirmSendOtpRequest, "ref" and "value".
 */
public class RaltaTiaConfirmSubmitRequest extends RaltaTiaConfirmBaseRequest {

    @SerializedName("value")
    private final String value;

    public RaltaTiaConfirmSubmitRequest(String ref,
                                         String value) {
        // The superclass stores ref first, because Java requires the super call to come first.
        super(ref);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
