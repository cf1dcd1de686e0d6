// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): effet.EmptyEffect.
package com.takusemba.spotlight.effet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** No effect. */
public class EmptyEffect implements Effect {

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
    }
}
