package ua.renlalix.cb.data.network.response;

/**
 * The field starts with a capital letter and has no @SerializedName key, so the JSON key must be AcskDisabled
 * exactly; it is false when absent.
 */
public class AcskSettingsResponse {

    private boolean AcskDisabled;

    public boolean isAcskDisabled() {
        return AcskDisabled;
    }

}
