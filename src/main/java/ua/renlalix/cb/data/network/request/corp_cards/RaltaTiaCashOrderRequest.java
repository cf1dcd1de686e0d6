/*
 * Standalone body with no corporation, unlike the RaltaTiaBaseRequest subclasses: a client card,
 * an int amount, an int limit and a date string, all set once in the constructor.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaCashOrderRequest {

    @SerializedName("clientCard")
    private final String clientCard;

    /**
     * Serialized as the JSON key "amt" even though the field is named amount; as a primitive int
     * it is always written, 0 included.
     */
    @SerializedName("amt")
    private final int amount;

    @SerializedName("limit")
    private final int limit;

    @SerializedName("date")
    private final String date;

    public RaltaTiaCashOrderRequest(String clientCard,
                                     int amount,
                                     int limit,
                                     String date) {
        this.clientCard = clientCard;
        this.amount = amount;
        this.limit = limit;
        this.date = date;
    }

    public int getAmount() {
        return amount;
    }

    public String getClientCard() {
        return clientCard;
    }

    public String getDate() {
        return date;
    }

    public int getLimit() {
        return limit;
    }
}
