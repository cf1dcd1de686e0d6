// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Only stored here; in the library this position decides where the axis is drawn.
     */
    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
