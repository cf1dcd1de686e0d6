/*
 * Card-level request that names an existing client card and adds a replacement number under
 * "newCardNumber", on top of the inherited corporation.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaReissueCardBaseRequest extends RaltaTiaCardBaseRequest {

    @SerializedName("newCardNumber")
    private final String newCardNumber;

    public RaltaTiaReissueCardBaseRequest(BaseCorporationDataRequest corporation,
                                           String clientCard,
                                           String newCardNumber) {
        // Corporation and clientCard go to the superclass chain, whose fields Gson also
        // serializes.
        super(corporation, clientCard);
        this.newCardNumber = newCardNumber;
    }

    public String getNewCardNumber() {
        return newCardNumber;
    }
}
