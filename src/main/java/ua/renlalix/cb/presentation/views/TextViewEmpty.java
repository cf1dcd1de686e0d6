/*
 * A text view whose only addition is setDrawableResId, which places a drawable resource above the
 * text.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown in place of an empty list, optionally with an illustration above it.
 */
public class TextViewEmpty extends AppCompatTextView {

    public TextViewEmpty(Context context) {
        super(context);
    }

    public TextViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewEmpty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the drawable above the text; 0 removes it. */
    public void setDrawableResId(int drawableResId) {
        // The other three positions are set to 0, so any start, end or bottom drawable that came
        // from the layout is removed as well.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableResId, 0, 0);
    }
}
