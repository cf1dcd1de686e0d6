/*
 * Adds space above the item at adapter position 0 only and leaves all other offsets as the
 * superclass sets them.
 */
package recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int topSpace;

    public TopSpaceDecoration(Context context, float spaceDp) {
        // Converts dp to pixels once and truncates. Example: 12.5dp at density 2 gives 25 pixels.
        topSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpace;
        }
    }
}
