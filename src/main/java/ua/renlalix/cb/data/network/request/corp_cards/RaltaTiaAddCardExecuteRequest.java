/*
 * Immutable Gson body holding a single sign string, written under the key "sign" and read back
 * through getSign.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaAddCardExecuteRequest {

    @SerializedName("sign")
    private final String sign;

    public RaltaTiaAddCardExecuteRequest(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
