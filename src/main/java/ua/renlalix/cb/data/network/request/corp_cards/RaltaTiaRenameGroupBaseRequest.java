/*
 * Extends RaltaTiaBaseRequest directly rather than the card base, so it sends only corporation and
 * a name string, with no clientCard key.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaRenameGroupBaseRequest extends RaltaTiaBaseRequest {

    @SerializedName("name")
    private final String name;

    public RaltaTiaRenameGroupBaseRequest(BaseCorporationDataRequest corporation,
                                           String name) {
        super(corporation);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
