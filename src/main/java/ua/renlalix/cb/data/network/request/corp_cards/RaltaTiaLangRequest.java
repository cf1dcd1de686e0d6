/*
 * Holds a single language string, serialized as "lang", that is set once and never changed.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaLangRequest {

    @SerializedName("lang")
    private final String lang;

    public RaltaTiaLangRequest(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }
}
