/*
 * A text view with show and hide helpers. getIconRes picks the error illustration by the
 * configuration's night mode, and two more getters return that same resource id. The class only
 * reports the id; callers must place the drawable themselves.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ua.renlalix.cb.R;

/**
 * Text shown in place of a list that failed to load, with the error illustration of the current
 * theme above it.
 */
public class TextViewError extends AppCompatTextView {

    public TextViewError(Context context) {
        super(context);
    }

    public TextViewError(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** The error illustration: the green one on a dark theme. */
    public int getIconRes(Context context) {
        // The mask keeps only the night bits, so the result is YES, NO or UNDEFINED; NO and
        // UNDEFINED both get the default illustration.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? R.drawable.ic_cards_error_green : R.drawable.ic_cards_error;
    }

    /** The drawable placed above the text while the list is hidden. */
    public int getTopPadding(Context context) {
        return getIconRes(context);
    }

    public int calculateTopPadding(Context context) {
        return getIconRes(context);
    }
}
