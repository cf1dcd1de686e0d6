/*
 * One currency entry with code, currency and group keys; all three are strings and stay null when
 * their keys are absent.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CurrencyCodeResponse {

    @SerializedName("code") private String code;
    @SerializedName("currency") private String currency;
    @SerializedName("group") private String group;

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGroup() {
        return group;
    }
}
