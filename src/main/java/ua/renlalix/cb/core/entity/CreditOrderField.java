/*
 * Abstract form field of a credit order whose values are typed by T; subclasses supply the data,
 * and the base class keeps an error message.
 */
package ua.renlalix.cb.core.entity;

import java.util.List;

public abstract class CreditOrderField<T> {

    private String error;

    /**
     * Clears the subclass's value selection first and then drops the error, so a reset field
     * carries no stale error.
     */
    public void clearSelection() {
        clearValueSelection();
        error = null;
    }

    public abstract String getHeader();

    public String getError() {
        return error;
    }

    public abstract String getName();

    public abstract List<CreditOrderFieldValueEntity<T>> getValues();

    public abstract boolean isEmpty();

    public abstract boolean isMultiple();

    public void setError(String error) {
        this.error = error;
    }

    protected abstract void clearValueSelection();
}
