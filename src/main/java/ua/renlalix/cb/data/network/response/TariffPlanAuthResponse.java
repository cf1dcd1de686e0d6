/*
 * Holds a client id and two permission flags for tariff plans.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class TariffPlanAuthResponse {

    @SerializedName("client_id")
    private String clientId;
    /**
     * Both flags are primitives, so a missing can_view or can_change reads as false.
     */
    @SerializedName("can_view")
    private boolean canView;

    @SerializedName("can_change")
    private boolean canChange;

    public String getClientId() {
        return clientId;
    }

    public boolean isCanChange() {
        return canChange;
    }

    public boolean isCanView() {
        return canView;
    }
}
