package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

/**
 * Shape matches RaltaTiaConfirmSubmitRequest exactly; only the class type tells the two steps
 * apart.
 */
public class RaltaTiaConfirmSendOtpRequest extends RaltaTiaConfirmBaseRequest {

    @SerializedName("value")
    private final String value;

    public RaltaTiaConfirmSendOtpRequest(String ref,
                                          String value) {
        super(ref);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
