/*
 * Static helper with a private constructor; setTintedDrawable puts the drawable in the start slot,
 * clears the other three slots, and tints it with a single-colour list.
 */
package drawables;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Binding helper that puts a drawable at the start of a TextView and tints it.
 */
public final class DrawableBindingAdapters {

    private DrawableBindingAdapters() {
    }

    public static void setTintedDrawable(TextView view, Drawable drawable, int color) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color));
    }
}
