/*
 * Builds fixed-size Block arrays and turns Block collections into BlockRange arrays, copying each
 * block's number and length in the same order.
 */
package app.core;

import app.blocks.BlockRange;

import java.util.ArrayList;

import ua.renlalix.cb.utils.rest.models.Block;

public class BlockUtils {

    public static Block[] createBlocks(int size, int blockSize) {
        // Integer division drops any remainder, so size 10 with blockSize 4 gives two blocks and
        // the last 2 units get none. A blockSize of 0 throws ArithmeticException.
        int numsBlock = size / blockSize;
        Block blocks[] = new Block[numsBlock];

        for (int i = 0; i < numsBlock; i++) {
            blocks[i] = new Block(i, blockSize);
        }

        return blocks;
    }

    /**
     * Same conversion as toRanges, applied to a list.
     */
    public static BlockRange[] toRangesFromList(ArrayList<Block> blocks) {

        BlockRange[] ranges = new BlockRange[blocks.size()];
        for (int i = 0; i < blocks.size(); i++) {

            Block block = blocks.get(i);
            BlockRange range = new BlockRange(block.getNum(),
                    block.getLength());

            ranges[i] = range;

        }

        return ranges;
    }

    public static BlockRange[] toRanges(Block[] blocks) {

        BlockRange[] ranges = new BlockRange[blocks.length];
        for (int i = 0; i < blocks.length; i++) {

            Block block = blocks[i];
            BlockRange range = new BlockRange(block.getNum(),
                    block.getLength());

            ranges[i] = range;

        }

        return ranges;
    }
}
