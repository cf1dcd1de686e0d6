/*
 * Declared inside Material's textfield package so it can call TextInputLayout's package-level
 * counter update. Otherwise it adds only the setCounter entry point.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text input layout of the budget payment amount; it behaves as Material's
 * TextInputLayout.
 */
public class BudgetEditTextInputLayout extends TextInputLayout {

    public BudgetEditTextInputLayout(Context context) {
        super(context);
    }

    public BudgetEditTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BudgetEditTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the given length in the counter instead of the field's own length (the text counted
     * is not the field's text); from this package the layout's counter can be set directly.
     */
    public void setCounter(int length) {
        // The length passed in replaces the text length in the counter until the field updates the
        // counter again.
        updateCounter(length);
    }
}
