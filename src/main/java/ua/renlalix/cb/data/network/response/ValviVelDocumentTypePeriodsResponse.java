/*
 * Wraps a list of period settings with a result string that can be checked against RESULT_SUCCESS.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentTypePeriodsResponse {

    public static final String RESULT_SUCCESS = "success";

    /**
     * Null, not empty, when the period_types key is absent.
     */
    @SerializedName("period_types")
    private List<ValviVelDocumentTypePeriodResponse> periodTypes;
    @SerializedName("result")
    private String result;

    public List<ValviVelDocumentTypePeriodResponse> getPeriodTypes() {
        return periodTypes;
    }

    public String getResult() {
        return result;
    }
}
