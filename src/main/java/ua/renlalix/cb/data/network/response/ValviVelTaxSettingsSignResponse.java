package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * Sign data for tax settings, paired with its operationId.
 */
public class ValviVelTaxSettingsSignResponse {

    @JsonName("operation_id")
    private String operationId;
    @JsonName("sign_data")
    private String signData;

    public String getOperationId() {
        return operationId;
    }

    public String getSignData() {
        return signData;
    }
}
