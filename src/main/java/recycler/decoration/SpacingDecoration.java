/*
 * Spaces list items: the item at adapter position 0 gets 16dp above it, every item gets 8dp on the
 * left and the right, and an optional bottom spacing applies to every item.
 */
package recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpacing;
    private final int topSpacing, sideSpacing;

    public SpacingDecoration(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        topSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        sideSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        // Zero means the bottom offset is left as the superclass sets it.
        bottomSpacing = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing;
        }
        // bottomSpacing is taken as raw pixels, unlike the dp values above, and zero leaves the
        // bottom untouched.
        if (bottomSpacing != 0) {
            outRect.bottom = bottomSpacing;
        }
        // Set on every item. Example: at density 2, the sides get 16 pixels each and the first
        // item's top gets 32.
        outRect.right = outRect.left = sideSpacing;
    }

    /**
     * Same as the one-argument constructor, plus a bottom spacing in pixels applied to every item.
     */
    public SpacingDecoration(Context context, int bottomSpacing) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        topSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        sideSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        this.bottomSpacing = bottomSpacing;
    }
}
