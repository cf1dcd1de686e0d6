/*
 * Immutable pair of an id and a display name. Both fields are final, set only by the constructor,
 * and neither is checked for null.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Budget classification code of a budget payment: its code and name.
 */
public class BudgetCodeEntity implements Serializable {

    private final String id;
    private final String name;

    public BudgetCodeEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
