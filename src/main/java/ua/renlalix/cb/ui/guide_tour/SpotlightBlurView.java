/*
 * Blur view that can leave one spotlight target unblurred: after drawing the blur, it erases the
 * target's shape from the canvas at the target's anchor. GuideTour sets the current target as each
 * step is shown.
 */
package ua.renlalix.cb.ui.guide_tour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import eightbitlab.com.blurview.BlurView;

import com.takusemba.spotlight.Target;

public class SpotlightBlurView extends BlurView {

    private Target target;

    public SpotlightBlurView(Context context) {
        super(context);
    }

    public SpotlightBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpotlightBlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (target != null) {
            Paint paint = new Paint();
            // DST_OUT removes existing pixels wherever the shape is drawn, so the blur turns
            // transparent there and the highlighted element shows through sharply.
            PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            paint.setXfermode(clearMode);
            target.getShape().draw(canvas, target.getAnchor(), 1.0f, paint);
        }
    }

    public void setCurrentTarget(Target target) {
        this.target = target;
        // Forces a redraw so the cut-out moves at once.
        invalidate();
    }
}
