/*
 * Common root for the corporation-scoped requests: it holds one corporation object, serialized
 * under "corporation", which subclasses pass up through this constructor.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaBaseRequest {

    @SerializedName("corporation")
    private final BaseCorporationDataRequest corporation;

    public RaltaTiaBaseRequest(BaseCorporationDataRequest corporation) {
        this.corporation = corporation;
    }

    public BaseCorporationDataRequest getCorporation() {
        return corporation;
    }
}
