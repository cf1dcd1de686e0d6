package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.JsonName;

/**
 * List of allowed period types; read periodTypes only when result equals RESULT_SUCCESS.
 */
public class ValviVelDocumentTypePeriodsResponse {

    public static final String RESULT_SUCCESS = "success";

    @JsonName("period_types")
    private List<ValviVelDocumentTypePeriodResponse> periodTypes;
    @JsonName("result")
    private String result;

    public List<ValviVelDocumentTypePeriodResponse> getPeriodTypes() {
        return periodTypes;
    }

    public String getResult() {
        return result;
    }
}
