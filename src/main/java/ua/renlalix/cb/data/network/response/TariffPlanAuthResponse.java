package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class TariffPlanAuthResponse {

    @c_2("client_id")
    private String clientId;
    /**
     * Both flags read false when absent.
     */
    @c_2("can_view")
    private boolean canView;

    @c_2("can_change")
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
