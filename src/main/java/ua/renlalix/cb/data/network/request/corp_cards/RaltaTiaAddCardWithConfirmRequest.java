/*
 * Request body for adding a card. The corporation object comes from RaltaTiaBaseRequest, and this
 * class adds a card number, a virtual value held as a string, and a nested recipient object that
 * Gson serializes under "recipient".
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaAddCardWithConfirmRequest extends RaltaTiaBaseRequest {

    @SerializedName("cardNumber")
    private final String cardNumber;

    @SerializedName("virtual")
    private final String virtual;

    @SerializedName("recipient")
    private final BaseCorporationRecipientRequest recipient;

    public RaltaTiaAddCardWithConfirmRequest(BaseCorporationDataRequest corporation,
                                              String cardNumber,
                                              String virtual,
                                              BaseCorporationRecipientRequest recipient) {
        // The superclass stores corporation, so Gson writes it alongside this class's own fields
        // in one JSON object.
        super(corporation);
        this.cardNumber = cardNumber;
        this.virtual = virtual;
        this.recipient = recipient;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public BaseCorporationRecipientRequest getRecipient() {
        return recipient;
    }

    public String getVirtual() {
        return virtual;
    }
}
