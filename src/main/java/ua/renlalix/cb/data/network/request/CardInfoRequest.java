/*
 * Gson request body sending one card string under the key "card". It has no getters.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CardInfoRequest {

    @SerializedName("card")
    private final String card;

    public CardInfoRequest(String card) {
        this.card = card;
    }
}
