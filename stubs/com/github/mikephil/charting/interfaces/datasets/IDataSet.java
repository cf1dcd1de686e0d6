// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): interfaces.datasets.IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    void setDrawValues(boolean enabled);

    void setHighlightEnabled(boolean enabled);
}
