package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * need_update is a string flag, not a boolean.
 */
public class ValviVelTaxSettingsResponse {

    @JsonName("need_update")
    private String needUpdate;

    public String getNeedUpdate() {
        return needUpdate;
    }
}
