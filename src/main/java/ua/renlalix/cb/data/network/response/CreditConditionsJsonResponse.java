/*
 * One entry of credit conditions: a selectable flag plus group, contract type and short conditions
 * objects, each mapped from its JSON key.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CreditConditionsJsonResponse {

    /**
     * A primitive boolean, so an entry without "selectable" reads as false.
     */
    @SerializedName("selectable")
    private boolean selectable;
    /**
     * This object field and the two after it stay null when their keys are missing, and the
     * getters substitute no defaults.
     */
    @SerializedName("group")
    private CreditOrderGroupResponse group;
    @SerializedName("contract_type")
    private ContractTypeResponse contractType;
    @SerializedName("short_conditions")
    private CreditShortConditionsResponse shortConditions;

    public ContractTypeResponse getContractType() {
        return contractType;
    }

    public CreditOrderGroupResponse getGroup() {
        return group;
    }

    public CreditShortConditionsResponse getShortConditions() {
        return shortConditions;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
