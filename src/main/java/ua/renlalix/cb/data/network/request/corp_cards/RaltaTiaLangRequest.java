package ua.renlalix.cb.data.network.request.corp_cards;

import json.JsonName;

/**
 * Request whose only key is "lang".
 */
public class RaltaTiaLangRequest {

    @JsonName("lang")
    private final String lang;

    public RaltaTiaLangRequest(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }
}
