/*
 * Keeps the sticky header offsets computed by StickyHeaderDecoration and adds 8dp above the item
 * at adapter position 0 only.
 */
package recycler.decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

public class FirstItemSpacingDecoration extends StickyHeaderDecoration {

    public FirstItemSpacingDecoration(StickyHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            // The float is truncated by the compound assignment into the int top. Example: at
            // density 2.75, 8dp adds 22 pixels to whatever space the header already takes.
            outRect.top += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getContext().getResources().getDisplayMetrics());
        }
    }
}
