// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): utils.MPPointF.
package com.github.mikephil.charting.utils;

/** A point in chart pixels. */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
