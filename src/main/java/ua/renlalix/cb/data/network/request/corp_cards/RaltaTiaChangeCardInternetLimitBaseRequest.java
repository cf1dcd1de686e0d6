/*
 * Card-level request whose only own field is a limit string sent as "limitSumm", so the JSON holds
 * corporation, clientCard and limitSumm.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaChangeCardInternetLimitBaseRequest extends RaltaTiaCardBaseRequest {

    @SerializedName("limitSumm")
    private final String limit;

    public RaltaTiaChangeCardInternetLimitBaseRequest(BaseCorporationDataRequest corporation,
                                                        String clientCard,
                                                        String limit) {
        // Corporation and clientCard pass up the superclass chain.
        super(corporation,clientCard);
        this.limit = limit;
    }

    public String getLimit() {
        return limit;
    }
}
