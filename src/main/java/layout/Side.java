/*
 * Four constants whose ordinal() values run 0 to 3 in the order left, top, right, bottom.
 */
package layout;

/**
 * A side of a rectangle.
 */
public enum Side {
    LEFT, TOP, RIGHT, BOTTOM
}
