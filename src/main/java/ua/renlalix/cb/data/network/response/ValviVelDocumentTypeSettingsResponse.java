/*
 * Holds a list of needed setting names and a result string, with RESULT_SUCCESS as the comparison
 * value.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentTypeSettingsResponse {

    public static final String RESULT_SUCCESS = "success";

    /**
     * Null, not empty, when needed_settings is absent.
     */
    @SerializedName("needed_settings")
    private List<String> neededSettings;
    @SerializedName("result")
    private String result;


    public List<String> getNeededSettings() {
        return neededSettings;
    }

    public String getResult() {
        return result;
    }
}
