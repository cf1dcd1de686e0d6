/*
 * Card-level request that adds three fields to the corporation and clientCard from its
 * superclasses: a limit string sent as "limitSumm", a limitSpan string and an int period.
 */
package ua.renlalix.cb.data.network.request.corp_cards;

import com.google.gson.annotations.SerializedName;

public class RaltaTiaChangeCardCashLimitBaseRequest extends RaltaTiaCardBaseRequest {

    /**
     * The Java name limit maps to the JSON key "limitSumm", the same key the internet-limit
     * request uses.
     */
    @SerializedName("limitSumm")
    private final String limit;

    @SerializedName("limitSpan")
    private final String limitSpan;

    /**
     * A primitive int, so Gson always writes it, 0 included.
     */
    @SerializedName("period")
    private final int period;

    public RaltaTiaChangeCardCashLimitBaseRequest(BaseCorporationDataRequest corporation,
                                                   String clientCard,
                                                   String limit,
                                                   String limitSpan,
                                                   int period) {
        super(corporation, clientCard);
        this.limit = limit;
        this.limitSpan = limitSpan;
        this.period = period;
    }

    public String getLimit() {
        return limit;
    }

    public String getLimitSpan() {
        return limitSpan;
    }

    public int getPeriod() {
        return period;
    }
}
