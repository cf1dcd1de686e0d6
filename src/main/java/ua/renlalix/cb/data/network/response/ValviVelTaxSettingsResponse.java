/*
 * Holds a single need_update string taken as is from the response.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelTaxSettingsResponse {

    @SerializedName("need_update")
    private String needUpdate;

    public String getNeedUpdate() {
        return needUpdate;
    }
}
