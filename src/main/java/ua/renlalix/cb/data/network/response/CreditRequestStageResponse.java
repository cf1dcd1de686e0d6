package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A stage that has been passed, as reported by the server along with the date of the operation.
 */
public class CreditRequestStageResponse implements CreditRequestStage {

    @SerializedName("date_oper") private String dateEdit;
    @SerializedName("external_state") private CreditRequestState externalState;
    /**
     * This field has no SerializedName annotation, so it binds by its own field name "oper".
     */
    private String oper;

    @Override
    public String getDate() {
        return dateEdit;
    }

    @Override
    public CreditRequestState getExternalState() {
        return externalState;
    }

    public String getOper() {
        return oper;
    }
}
