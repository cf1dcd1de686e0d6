/*
 * An EditText for one code segment whose padding grows on all four sides while it is selected: 14
 * dp when selected and 10 dp otherwise, both converted to pixels once in the constructor. At a
 * density of 3.0 that gives 42 px or 30 px.
 */
package ua.renlalix.cb.presentation.views.segmentedview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

class SegmentedEditText extends AppCompatEditText {

    private final int unselectedPadding;
    private final int selectedPadding;

    public SegmentedEditText(Context context) {
        super(context);

        final DisplayMetrics display = getResources().getDisplayMetrics();
        unselectedPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, display);
        selectedPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, display);
    }

    @Override
    public void setSelected(boolean selected) {
        final int padding = selected ? selectedPadding : unselectedPadding;
        setPadding(padding, padding, padding, padding);
    }
}
