/*
 * Immutable record of one primary condition. The fields are fixed at construction and none is
 * null-checked; readers get the type and the value through the getters.
 */
package ua.renlalix.cb.core.entity;

/**
 * One primary condition of a credit order: its type, name and value text.
 */
public class CreditOrderDetailsPrimaryEntity {

    private final CreditOrderDetailsTypeEntity type;
    private final String name;
    private final String value;

    public CreditOrderDetailsPrimaryEntity(CreditOrderDetailsTypeEntity type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public CreditOrderDetailsTypeEntity getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
