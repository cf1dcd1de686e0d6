/*
 * Subclass of Material's TextInputLayout with only the three standard view constructors, so
 * layouts can declare it under its own name.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's text input layout, as declared in its layouts; it behaves as Material's
 * TextInputLayout.
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
