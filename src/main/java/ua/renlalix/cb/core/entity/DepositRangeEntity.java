/*
 * Immutable pair of ints. The constructor does not require rangeStart to be at most rangeEnd, and
 * the unit is not stored here but taken from the rate.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Bounds of a deposit rate's term range, in the units of the rate's RangeType.
 */
public class DepositRangeEntity implements Serializable {

    private final int rangeStart;
    private final int rangeEnd;

    public DepositRangeEntity(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }
}
