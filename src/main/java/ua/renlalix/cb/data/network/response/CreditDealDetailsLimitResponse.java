package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;

/**
 * Amount list plus a limit type.
 */
public class CreditDealDetailsLimitResponse {

    @c_2("amount")
    private List<CreditResponseFieldAmount> amount;

    @c_2("type")
    private CreditDealDetailsLimitTypeResponse type;

    public List<CreditResponseFieldAmount> getAmount() {
        return amount;
    }

    public CreditDealDetailsLimitTypeResponse getType() {
        return type;
    }
}
