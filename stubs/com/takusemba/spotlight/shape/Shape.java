// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): shape.Shape.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** The hole cut around a target; value runs from 0 to 1 as it opens. */
public interface Shape {

    /**
     * Unlike the library's Shape, there is no duration or interpolator.
     */
    void draw(Canvas canvas, PointF point, float value, Paint paint);
}
