/*
 * Immutable holder pairing a credit order field with start and end int positions, set once in the
 * constructor and only read back through getters.
 */
package app.creditorder;

import ua.renlalix.cb.core.entity.CreditOrderField;

public class CreditOrderFieldHolder {

    private final int start;
    private final int end;
    private final CreditOrderField<?> field;

    public CreditOrderFieldHolder(int start, int end, CreditOrderField<?> field) {
        this.start = start;
        this.end = end;
        this.field = field;
    }

    public CreditOrderField<?> getField() {
        return field;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

}
