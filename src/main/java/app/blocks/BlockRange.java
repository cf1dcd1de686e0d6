/*
 * Holds one segment's place among the segments and its character count as an immutable pair, set
 * once in the constructor and only read afterwards.
 */
package app.blocks;

/**
 * One segment of a segmented code input: its position among the segments and how many
 * characters it takes.
 */
public class BlockRange {

    private final int position;
    private final int length;

    public BlockRange(int position, int length) {
        this.position = position;
        this.length = length;
    }

    public int getPosition() {
        return position;
    }

    public int getLength() {
        return length;
    }
}
