/*
 * Id and display name stored unchanged from the constructor; no equality is defined, so two cities
 * with the same id are still different objects.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * City of a region offered when ordering cash for a corporate card.
 */
public class CorporateCardCityEntity implements Serializable {

    private final String id;
    private final String name;

    public CorporateCardCityEntity(String id, String name) {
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
