/*
 * Records one tap as three strings: coordinate, unixTime and pressDuration. The anti-fraud request
 * carries a list of these, and values are stored without parsing or checks.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class TapsAndTimeRequest {

    @SerializedName("coordinate")
    private final String coordinate;

    @SerializedName("unixTime")
    private final String unixTime;

    @SerializedName("pressDuration")
    private final String pressDuration;


    public TapsAndTimeRequest(String coordinate,
                              String unixTime,
                              String pressDuration) {
        this.coordinate = coordinate;
        this.unixTime = unixTime;
        this.pressDuration = pressDuration;
    }
}
