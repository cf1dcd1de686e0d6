/*
 * A text view with its text centred, whose text and visibility follow the count passed to
 * setBadgeCount.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small counter badge: centred text whose look the caller sets.
 */
public class MaterialBadgeTextView extends AppCompatTextView {

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows the count; with nothing to count the badge is hidden. */
    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // The text is set even for zero or negative counts, so a count of -1 sets "-1" on a badge
        // that stays hidden.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
