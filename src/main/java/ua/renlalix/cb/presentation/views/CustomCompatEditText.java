/*
 * AppCompat edit text whose background is tinted one colour while focused and another otherwise.
 * Construction widens the background past both sides, zeroes horizontal padding, reads the two
 * colours and applies the tint. Focus changes and the colour setters reapply it through
 * updateLineTint.
 */
package ua.renlalix.cb.presentation.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.res.Styleables;

public class CustomCompatEditText extends AppCompatEditText {

    /**
     * Tint used while focused; inactiveLineColor applies at all other times.
     */
    int activeLineColor;
    int inactiveLineColor;

    public CustomCompatEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CustomCompatEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomCompatEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Every constructor runs the same sequence. Without an attribute set, or for an attribute left
     * out, a colour is black.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        applyInsetBackground();
        //Zero horizontal padding
        zeroHorizontalPadding();
        //Read line colors, black by default
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CustomCompatEditText);
            try {
                activeLineColor = a.getColor(Styleables.CustomCompatEditText_activeLineColor, Color.BLACK);
                inactiveLineColor = a.getColor(Styleables.CustomCompatEditText_inactiveLineColor, Color.BLACK);
            } finally {
                a.recycle();
            }
        } else {
            activeLineColor = Color.BLACK;
            inactiveLineColor = Color.BLACK;
        }
        updateLineTint();
    }

    private void applyInsetBackground() {
        // extend the background 10px beyond both horizontal edges
        if (getBackground() == null) {
            // With no background there is nothing to wrap, so the background stays unset.
            return;
        }
        Drawable drawable = new InsetDrawable(
                getBackground(),
                -10,
                0,
                -10,
                0
        );
        setBackground(drawable);
    }

    /**
     * Keeps top and bottom padding and drops left and right, so the text starts at the view's
     * edge. It runs after the background is replaced.
     */
    private void zeroHorizontalPadding() {
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        setPadding(0, top, 0, bottom);
    }

    /**
     * The static forms take a ColorStateList but use only its default colour; all other states are
     * ignored.
     */
    public static void setActiveLineColor(
            CustomCompatEditText customCompatEditText,
            ColorStateList color) {
        customCompatEditText.setActiveLineColor(color.getDefaultColor());
    }

    public static void setInactiveLineColor(
            CustomCompatEditText customCompatEditText,
            ColorStateList color) {
        customCompatEditText.setInactiveLineColor(color.getDefaultColor());
    }

    /**
     * The single colour for the current focus state is set as the support background tint, which
     * recolours the whole background. For example, focused with a red activeLineColor, the
     * background stays red until focus leaves.
     */
    public void updateLineTint() {
        if (isFocused()) {
            ColorStateList tintList = ColorStateList.valueOf(activeLineColor);
            setSupportBackgroundTintList(tintList);
        } else {
            ColorStateList tintList = ColorStateList.valueOf(inactiveLineColor);
            setSupportBackgroundTintList(tintList);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateLineTint();
    }

    public void setActiveLineColor(int activeLineColor) {
        this.activeLineColor = activeLineColor;
        updateLineTint();
    }

    public void setInactiveLineColor(int inactiveLineColor) {
        this.inactiveLineColor = inactiveLineColor;
        updateLineTint();
    }
}
