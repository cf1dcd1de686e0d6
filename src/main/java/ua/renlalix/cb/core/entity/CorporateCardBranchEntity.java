/*
 * Immutable id and name, set once in the constructor. It has no explicit serialVersionUID, so any
 * change to its fields changes the computed one.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Bank branch of a city where ordered card cash can be collected.
 */
public class CorporateCardBranchEntity implements Serializable {

    private final String id;
    private final String name;

    public CorporateCardBranchEntity(String id, String name) {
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
