// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): charts.Chart. A plain view that keeps the data
// and settings; it does not draw the chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {

    protected T data;
    protected Highlight[] indicesToHighlight;
    protected IMarker marker;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float extraTopOffset;
    private float extraRightOffset;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        // Only stores the data and clears the highlight; MPAndroidChart's setData also computes
        // the value ranges and offsets used for drawing.
        this.data = data;
        this.indicesToHighlight = null;
    }

    public T getData() {
        return data;
    }

    /** Highlights these entries; null or empty clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return indicesToHighlight;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraTopOffset(float offset) {
        // Stored as given; MPAndroidChart takes this offset in dp and converts it to pixels.
        this.extraTopOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }
}
