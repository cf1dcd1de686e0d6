// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): SpotlightView.
package com.takusemba.spotlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

/** The dimmed layer with the current target's shape cut out and its overlay on top. */
class SpotlightView extends FrameLayout {

    private final Paint backgroundPaint = new Paint();
    private final Paint shapePaint = new Paint();
    private final Paint effectPaint = new Paint();
    private Target target;

    SpotlightView(Context context, int backgroundColor) {
        super(context);
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        backgroundPaint.setColor(backgroundColor);
        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void setTarget(Target target) {
        removeAllViews();
        this.target = target;
        if (target.getOverlay() != null) {
            View overlay = target.getOverlay();
            if (overlay.getParent() != null) {
                ((android.view.ViewGroup) overlay.getParent()).removeView(overlay);
            }
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), backgroundPaint);
        if (target != null) {
            // The value is fixed at 1, so the shape and effect appear fully open at once; the
            // library passes its animators' current values.
            target.getEffect().draw(canvas, target.getAnchor(), 1f, effectPaint);
            target.getShape().draw(canvas, target.getAnchor(), 1f, shapePaint);
        }
    }
}
