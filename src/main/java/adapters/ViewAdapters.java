/*
 * Static setters that the generated bindings call for backgrounds and tints. Most names only
 * forward to setBackground, setBackgroundTint or setTint, so any change in behaviour belongs in
 * those three methods.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * View background and tint setters of the generated bindings (the role of the data-binding
 * ViewBindingAdapter.setBackground plus the project's tint setters).
 */
public final class ViewAdapters {

    private ViewAdapters() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * bindTabLayout and applyBackground only replace the background drawable.
     */
    public static void bindTabLayout(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void applyBackground(View view, Drawable drawable) {
        setBackground(view, drawable);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setBackgroundColor(View view, ColorStateList colors) {
        // Only the list's default color is used, so state-specific colors such as pressed or
        // disabled never appear.
        view.setBackgroundColor(colors.getDefaultColor());
    }

    public static void setBackgroundTint(View view, ColorStateList tint) {
        // ViewCompat applies the tint list even on API levels where View itself lacks that method.
        ViewCompat.setBackgroundTintList(view, tint);
    }

    public static void bindBackgroundTint(View view, ColorStateList tint) {
        setBackgroundTint(view, tint);
    }

    /** Tints an image, the text of a TextView, or else the background. */
    public static void setTint(View view, ColorStateList tint) {
        // The order of the checks matters. ImageView is tested first. Any TextView, including
        // buttons and edit fields, gets its text color set instead of a tint. Every other view
        // gets a background tint.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(tint);
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(tint);
        } else {
            setBackgroundTint(view, tint);
        }
    }

    public static void setTintList(View view, ColorStateList tint) {
        setTint(view, tint);
    }

    public static void setTextColors(View view, ColorStateList colors) {
        setTint(view, colors);
    }

    /**
     * Unlike setTextColors, these two set the text color directly and accept only a TextView.
     */
    public static void bindTextColor(TextView view, ColorStateList colors) {
        view.setTextColor(colors);
    }

    public static void setTextColorStateList(TextView view, ColorStateList colors) {
        view.setTextColor(colors);
    }
}
