// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): data.LineData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
}
