// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): components.YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /**
     * Only stored here; in the library this decides where the axis labels are drawn.
     */
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
