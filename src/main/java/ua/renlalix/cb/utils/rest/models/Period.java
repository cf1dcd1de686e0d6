/*
 * Holds two strings, d1 and d2, which are readable only through getters.
 */
package ua.renlalix.cb.utils.rest.models;

public class Period {

    private String d1;
    private String d2;

    public String getD1() {
        return d1;
    }

    public String getD2() {
        return d2;
    }
}
