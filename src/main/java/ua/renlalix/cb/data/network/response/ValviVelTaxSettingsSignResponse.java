/*
 * Carries an operation id and sign data under the same keys as the sign-data response, but without
 * inheriting its result field.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelTaxSettingsSignResponse {

    @SerializedName("operation_id")
    private String operationId;
    @SerializedName("sign_data")
    private String signData;

    public String getOperationId() {
        return operationId;
    }

    public String getSignData() {
        return signData;
    }
}
