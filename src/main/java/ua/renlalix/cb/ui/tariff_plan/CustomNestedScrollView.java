/*
 * A NestedScrollView that takes over a touch gesture only when it moves more vertically than
 * horizontally, so horizontal drags stay with its children. Each constructor builds its own
 * gesture detector and turns off fading edges.
 */
package ua.renlalix.cb.ui.tariff_plan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {
    private final GestureDetector gestureDetector;

    public CustomNestedScrollView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        this.setFadingEdgeLength(0);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        this.setFadingEdgeLength(0);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        this.setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only when the base class would and the detector reports a mostly vertical
        // scroll. Because of the short-circuit, the detector is fed only events the base class
        // already wants.
        return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    static class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        // Return true if we're scrolling in Y and X < Y
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // Example: a drag of 3 px sideways and 10 px down gives 10 > 3, so true. A drag of 10
            // px sideways and 3 px down gives false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
