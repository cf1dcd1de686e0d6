package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * A stage that has been passed, as reported by the server along with the date of the operation.
 */
public class CreditRequestStageResponse implements CreditRequestStage {

    @c_2("date_oper") private String dateEdit;
    @c_2("external_state") private CreditRequestState externalState;
    /**
     * This field has no c_2 annotation, so it binds by its own field name "oper".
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
