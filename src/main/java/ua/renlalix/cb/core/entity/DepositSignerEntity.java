/*
 * Immutable id and pre-built full name of a signer, with no splitting or null checks; Serializable
 * so it can be sent between screens.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Person who can sign a deposit document.
 */
public class DepositSignerEntity implements Serializable {

    private final String id;
    private final String fullName;

    public DepositSignerEntity(String id, String fullName) {
        this.id = id;
        this.fullName = fullName;
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }
}
