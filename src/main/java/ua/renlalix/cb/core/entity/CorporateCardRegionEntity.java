/*
 * Immutable id and name pair, Serializable so it can be passed between screens; neither field is
 * validated when it is built.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Region offered when ordering cash for a corporate card.
 */
public class CorporateCardRegionEntity implements Serializable {

    private final String id;
    private final String name;

    public CorporateCardRegionEntity(String id, String name) {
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
