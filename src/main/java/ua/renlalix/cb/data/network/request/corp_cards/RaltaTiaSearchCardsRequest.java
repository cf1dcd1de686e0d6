/*
 * Standalone body holding one search string, serialized under "search", with no corporation or
 * card attached.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaSearchCardsRequest {

    @SerializedName("search")
    private final String search;

    public RaltaTiaSearchCardsRequest(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}
