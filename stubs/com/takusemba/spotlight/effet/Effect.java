// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): effet.Effect.
package com.takusemba.spotlight.effet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** Drawn around a target's shape. */
public interface Effect {

    /**
     * Unlike the library's Effect, there is no duration, interpolator or repeatMode.
     */
    void draw(Canvas canvas, PointF point, float value, Paint paint);
}
