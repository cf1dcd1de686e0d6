package ua.renlalix.cb.data.network.request.corp_cards;

import json.JsonName;

/**
 * Branch lookup for an integer amount, a date string and a language; the date format is not
 * checked here.
 */
public class RaltaTiaGetBranchesRequest {

    @JsonName("amt")
    private final int amount;

    @JsonName("date")
    private final String date;

    @JsonName("lang")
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
