/*
 * Chip group whose chips are shown but cannot be used: it takes every touch before its children
 * see it and then consumes that touch, so chips are never clicked or checked by touch.
 */
package ua.renlalix.cb.presentation.core.chips;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.chip.ChipGroup;

/**
 * ChipGroup that consumes every touch event.
 */
public class UntouchableChipGroup extends ChipGroup {

    public UntouchableChipGroup(Context context) {
        super(context);
    }

    public UntouchableChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableChipGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends the whole gesture to this group's onTouchEvent instead of to the
        // chips.
        return true;
    }
}
