package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * One selectable credit condition, with its group and short terms.
 */
public class CreditConditionsJsonResponse {

    @c_2("selectable")
    private boolean selectable;
    @c_2("group")
    private CreditOrderGroupResponse group;
    @c_2("contract_type")
    private ContractTypeResponse contractType;
    @c_2("short_conditions")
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
