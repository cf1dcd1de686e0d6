// Stand-in for Spotlight 2.x (com.takusemba.spotlight, not served): shape.RoundedRectangle.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/** A rounded rectangle centred on the target's anchor. */
public class RoundedRectangle implements Shape {

    private final float height;
    private final float width;
    private final float radius;

    /**
     * Unlike the library's constructor, there are no duration or interpolator arguments.
     */
    public RoundedRectangle(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        float halfWidth = width / 2 * value;
        float halfHeight = height / 2 * value;
        RectF rect = new RectF(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
