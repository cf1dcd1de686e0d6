/*
 * Serializable company action entry whose id and enabled flag are fixed at construction. Its order
 * stays mutable, so a list of actions can be renumbered in place through setOrder without
 * rebuilding the entries.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class CompanyActionEntity implements Serializable {
    private final int id;
    private int order;
    private final boolean enabled;

    public CompanyActionEntity(int id, int order, boolean enabled) {
        this.id = id;
        this.order = order;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
