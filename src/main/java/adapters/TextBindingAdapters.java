/*
 * Static helpers that the generated bindings call. Every text setter ends in
 * TextViewBindingAdapter.setText, every getter in TextViewBindingAdapter.getTextString, and both
 * watcher names in TextViewBindingAdapter.setTextWatcher. The extra names are only aliases, so
 * changing setText or getTextString changes all of them.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * TextView text helpers of the generated bindings (the role of the data-binding
 * TextViewBindingAdapter, under the names the bindings call).
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    /** Sets the text only when it differs, so the cursor and watchers are left alone otherwise. */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * bindText and setTextIfChanged do nothing except forward to setText.
     */
    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /**
     * getText and getTextValue do nothing except forward to getTextString.
     */
    public static String getText(TextView view) {
        return getTextString(view);
    }

    public static String getTextValue(TextView view) {
        return getTextString(view);
    }

    public static void setMaxLength(TextView view, int value) {
        TextViewBindingAdapter.setMaxLength(view, value);
    }

    /**
     * The library method removes the watcher it installed earlier on this view before adding the
     * new one, so repeated binds do not stack listeners.
     */
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    public static void addTextChangedListener(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
            TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }

    /** Shows the drawable at the end of the text. */
    public static void setCompoundDrawable(TextView view, Drawable drawable) {
        // The start, top and bottom drawables are cleared with null. In right-to-left layouts the
        // relative end places the drawable on the left. Intrinsic bounds size it to its own
        // dimensions.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }
}
