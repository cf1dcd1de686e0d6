package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * One currency entry, holding its code, its name and the group it belongs to.
 */
public class CurrencyCodeResponse {

    @c_2("code") private String code;
    @c_2("currency") private String currency;
    @c_2("group") private String group;

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGroup() {
        return group;
    }
}
