/*
 * Card-level request whose own field is a name string sent as "name", so the JSON carries
 * corporation, clientCard and name together; the group rename uses the same key but has no
 * clientCard.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaRenameCardBaseRequest extends RaltaTiaCardBaseRequest {

    @SerializedName("name")
    private final String name;

    public RaltaTiaRenameCardBaseRequest(BaseCorporationDataRequest corporation,
                                          String clientCard,
                                          String name) {
        super(corporation, clientCard);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
