/*
 * Standalone body with no corporation or card: an int amount written as "amt" and a language
 * string written as "lang", both fixed at construction.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaCheckLimitRequest {

    @SerializedName("amt")
    private final int amount;

    @SerializedName("lang")
    private final String lang;

    public RaltaTiaCheckLimitRequest(int amount,
                                      String lang) {
        this.amount = amount;
        this.lang = lang;
    }

    public int getAmount() {
        return amount;
    }

    public String getLang() {
        return lang;
    }
}
