/*
 * Gives every RecyclerView item the same left and right inset and a bottom gap, leaving the top
 * offset as passed in, so items are spaced only below each other.
 */
package ui.company;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpacing;
    private final int horizontalSpacing;

    public SpacingItemDecoration(
            int horizontalSpacing,
            int bottomSpacing
    ) {
        this.horizontalSpacing = horizontalSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and right share one value; for example 16 and 8 give insets of 16 on both sides and
        // 8 below each item.
        outRect.right = outRect.left = horizontalSpacing;
        outRect.bottom = bottomSpacing;
    }
}
