/*
 * Extends the corporation root with a client card string, so card-level requests serialize both
 * "corporation" and "clientCard" in one JSON object next to their own fields.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaCardBaseRequest extends RaltaTiaBaseRequest {

    @SerializedName("clientCard")
    private final String clientCard;

    public RaltaTiaCardBaseRequest(BaseCorporationDataRequest corporation,
                                    String clientCard) {
        super(corporation);
        this.clientCard = clientCard;
    }

    public String getClientCard() {
        return clientCard;
    }
}
