package recycler.decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import w1.a_2;
import w1.b_2;

public class FirstItemSpacingDecoration extends b_2 {

    public FirstItemSpacingDecoration(a_2 adapter) {
        super(adapter);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the adapter position 0 item gets the extra gap; the base offsets from the
        // superclass are kept and added to, not replaced.
        if (parent.getChildAdapterPosition(view) == 0) {
            // Adds 8dp converted to pixels, e.g. 8dp at density 2.0 gives 16px more top offset.
            outRect.top += TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getContext().getResources().getDisplayMetrics());
        }
    }
}
