/*
 * Holds a single Date set once in the constructor. The getter returns the same reference it was
 * given, without making a copy.
 */
package ua.renlalix.cb.core.entity;

import java.util.Date;

public class SettingsStubEntity {

    private final Date budgetStructuralAvailableFrom;

    public SettingsStubEntity(Date budgetStructuralAvailableFrom) {
        this.budgetStructuralAvailableFrom = budgetStructuralAvailableFrom;
    }

    public Date getBudgetStructuralAvailableFrom() {
        return budgetStructuralAvailableFrom;
    }
}
