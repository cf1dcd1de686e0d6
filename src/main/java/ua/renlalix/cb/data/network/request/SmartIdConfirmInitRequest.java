/*
 * Starts a confirmation that carries the caller's OS version plus two fixed values.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SmartIdConfirmInitRequest {
    @SerializedName("osVersion")
    private final String osVersion;
    @SerializedName("osName")
    private final String osName;
    @SerializedName("dialogType")
    private final String dialogType;

    /**
     * Only osVersion comes from the caller; osName is always AOS and dialogType is always sms, for
     * every instance.
     */
    public SmartIdConfirmInitRequest(String osVersion) {
        this.osVersion = osVersion;
        this.osName = "AOS";
        this.dialogType = "sms";
    }

    public String getDialogType() {
        return dialogType;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

}
