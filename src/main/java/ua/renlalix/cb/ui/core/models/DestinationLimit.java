/*
 * Limits on a destination text for each kind of payment: a maximum character count and a maximum
 * line count. DEFAULT and BUDGET each allow 420 characters over 10 lines, and BUDGET_STRUCT allows
 * 140 characters over 3 lines.
 */
package ua.renlalix.cb.ui.core.models;

public enum DestinationLimit {
    DEFAULT(420, 10),
    BUDGET(420, 10),
    BUDGET_STRUCT(140, 3);

    private final int maxLengthDestination;
    private final int maxLinesDestination;

    DestinationLimit(int maxLengthDestination, int maxLinesDestination) {
        this.maxLengthDestination = maxLengthDestination;
        this.maxLinesDestination = maxLinesDestination;
    }

    public int getMaxLengthDestination() {
        return maxLengthDestination;
    }

    public int getMaxLinesDestination() {
        return maxLinesDestination;
    }
}
