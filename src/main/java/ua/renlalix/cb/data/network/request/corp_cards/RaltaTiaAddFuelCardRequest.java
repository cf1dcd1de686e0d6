/*
 * Same shape as RaltaTiaAddCardWithConfirmRequest without the virtual field: the corporation from
 * the superclass, plus a card number and a nested recipient object.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaAddFuelCardRequest extends RaltaTiaBaseRequest {

    @SerializedName("cardNumber")
    private final String cardNumber;

    @SerializedName("recipient")
    private final BaseCorporationRecipientRequest recipient;

    public RaltaTiaAddFuelCardRequest(BaseCorporationDataRequest corporation,
                                       String cardNumber,
                                       BaseCorporationRecipientRequest recipient) {
        // Corporation is set through the superclass constructor and serialized under
        // "corporation".
        super(corporation);
        this.cardNumber = cardNumber;
        this.recipient = recipient;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public BaseCorporationRecipientRequest getRecipient() {
        return recipient;
    }
}
