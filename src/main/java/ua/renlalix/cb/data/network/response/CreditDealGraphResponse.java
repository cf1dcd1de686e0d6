package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * One row of a deal's "graph" list. The date stays the raw string from the reply, and nothing here
 * parses it.
 */
public class CreditDealGraphResponse {

    @c_2("date") private String date;
    @c_2("amt") private BigDecimal amt;
    @c_2("amt_total") private BigDecimal amtTotal;

    public BigDecimal getAmt() {
        return amt;
    }

    public BigDecimal getAmtTotal() {
        return amtTotal;
    }

    public String getDate() {
        return date;
    }
}
