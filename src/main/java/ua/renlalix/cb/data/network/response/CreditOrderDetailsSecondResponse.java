package ua.renlalix.cb.data.network.response;

import com.google.gson.l_2;

import l8.c_2;

/**
 * The value is kept as an untyped Gson JSON element, so the caller decides how to read it.
 */
public class CreditOrderDetailsSecondResponse {

    @c_2("name") private String name;
    @c_2("value") private l_2 value;

    public String getName() {
        return name;
    }

    public l_2 getValue() {
        return value;
    }
}
