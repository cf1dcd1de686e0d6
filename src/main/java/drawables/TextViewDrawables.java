/*
 * Static helper; setDrawable puts the drawable in the end slot (the right in left-to-right
 * layouts), removes any start, top or bottom drawable, then sets the padding.
 */
package drawables;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Binding helper that shows a drawable at the end of a TextView, with the given padding (px)
 * between text and drawable.
 */
public final class TextViewDrawables {

    private TextViewDrawables() {
    }

    public static void setDrawable(TextView view, Drawable drawable, int padding) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        view.setCompoundDrawablePadding(padding);
    }
}
