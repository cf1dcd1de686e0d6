package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;
import ua.renlalix.cb.core.entity.CreditResponseFieldDate;

/**
 * Amount list plus a date, with both types taken from core entities.
 */
public class CreditDealDetailsAmountResponse {

    @c_2("amount")
    private List<CreditResponseFieldAmount> amount;

    @c_2("date")
    private CreditResponseFieldDate date;


    public List<CreditResponseFieldAmount> getAmount() {
        return amount;
    }

    public CreditResponseFieldDate getDate() {
        return date;
    }
}
