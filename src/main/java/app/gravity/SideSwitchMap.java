package app.gravity;

import layout.Side;

/**
 * Constants not assigned below keep case 0; assigned cases start at 1.
 */
public final class SideSwitchMap {

    // Switch case number for each Side, indexed by ordinal.
    public static final int[] SIDE_CASES = new int[Side.values().length];

    static {
        SIDE_CASES[Side.LEFT.ordinal()] = 1;
        SIDE_CASES[Side.TOP.ordinal()] = 2;
        SIDE_CASES[Side.BOTTOM.ordinal()] = 3;
        SIDE_CASES[Side.RIGHT.ordinal()] = 4;
    }
}
