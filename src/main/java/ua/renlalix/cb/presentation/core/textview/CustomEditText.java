/*
 * An AppCompatEditText that reports taps on its right compound drawable to an
 * OnDrawableClickListener. Only ACTION_DOWN events are hit-tested against that drawable's bounds.
 * On a hit with a listener set, it calls the listener and returns false; otherwise the event goes
 * to normal EditText handling.
 */
package ua.renlalix.cb.presentation.core.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.TextViewCompat;

public class CustomEditText extends AppCompatEditText {

    @FunctionalInterface
    public interface OnDrawableClickListener {

        void onDrawableClick();

    }

    /**
     * Pixel offset used by the hit test in onTouchEvent, both to shift the touch point and to
     * adjust it near the right edge.
     */
    private static final int PADDING = 42;
    private OnDrawableClickListener drawableClickListener;

    public CustomEditText(final Context context) {
        super(context);
    }

    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            // Index 2 of getCompoundDrawables is the right drawable.
            final Drawable[] drawables = getCompoundDrawables();
            if (drawables != null && drawables[2] != null) {
                // The bounds are in the drawable's own coordinates, so the touch is converted into
                // a distance from the view's right edge. Example: width 500, touch at x 460, y 50.
                // eventX becomes 502 and boundsX is -2, so 40 is used; shiftedY is 8. Bounds 0,0
                // to 48,48 contain (40, 8).
                final Rect closeButtonBounds = drawables[2].getBounds();
                eventX += PADDING;
                final int shiftedY = eventY - PADDING;
                final int boundsX = getWidth() - eventX;
                if (closeButtonBounds.contains(boundsX <= 0 ? boundsX + PADDING : boundsX, shiftedY > 0 ? shiftedY : eventY)) {
                    if (drawableClickListener != null) {
                        drawableClickListener.onDrawableClick();
                        // The event is rewritten to ACTION_CANCEL and false is returned without
                        // calling super, so the text field does not handle this down event.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return false;
                    }
                }
            } else {
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setDrawableTint(int color) {
        // Works in relative order (start, top, end, bottom) and skips empty slots. Each drawable
        // is mutated before tinting so it gets its own state.
        for (Drawable drawable : TextViewCompat.getCompoundDrawablesRelative(this)) {
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable).mutate();
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
            }
        }
    }

    public void setOnDrawableClickListener(final OnDrawableClickListener clickListener) {
        drawableClickListener = clickListener;
    }
}
