package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * Fields are filled by reflection from JSON keys named in c_2, so the key strings must match the
 * server payload exactly.
 */
@SuppressWarnings({"unused", "squid:S1068", "squid:S1700"})
public class AccountBalanceResponse {

    @c_2("balance")
    private BigDecimal balance;

    @c_2("ccy")
    private String ccy;

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCcy() {
        return ccy;
    }

}
