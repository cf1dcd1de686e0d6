/*
 * Gives every RecyclerView item the same horizontal inset on both sides, fixed in the constructor.
 * Top and bottom offsets are not touched.
 */
package ua.renlalix.cb.ui.tariff_plan;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect out, View unused, RecyclerView parent, RecyclerView.State state) {
        out.left = spacing;
        out.right = spacing;
    }
}
