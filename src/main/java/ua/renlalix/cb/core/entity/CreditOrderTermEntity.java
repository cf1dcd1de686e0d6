/*
 * Holds one term string exactly as given, without parsing or checks.
 */
package ua.renlalix.cb.core.entity;

/**
 * Value of a credit order term option: the term as the server sends it.
 */
public class CreditOrderTermEntity {

    private final String value;

    public CreditOrderTermEntity(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
