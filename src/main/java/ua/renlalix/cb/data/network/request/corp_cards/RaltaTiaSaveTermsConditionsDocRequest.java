package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

/**
 * Carries only a "sign" string, the same shape as RaltaTiaAddCardExecuteRequest.
 */
public class RaltaTiaSaveTermsConditionsDocRequest {

    @SerializedName("sign")
    private final String sign;

    public RaltaTiaSaveTermsConditionsDocRequest(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
