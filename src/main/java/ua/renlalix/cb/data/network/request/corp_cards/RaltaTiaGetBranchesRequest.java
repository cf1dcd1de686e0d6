/*
 * Standalone body with no corporation: an int amount sent as "amt", a date string and a language
 * string, none of which change after construction.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaGetBranchesRequest {

    /**
     * A primitive int, so the amount is always serialized, even when it is 0.
     */
    @SerializedName("amt")
    private final int amount;

    @SerializedName("date")
    private final String date;

    @SerializedName("lang")
    private final String lang;

    public RaltaTiaGetBranchesRequest(int amount,
                                       String date,
                                       String lang) {
        this.amount = amount;
        this.date = date;
        this.lang = lang;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getLang() {
        return lang;
    }
}
