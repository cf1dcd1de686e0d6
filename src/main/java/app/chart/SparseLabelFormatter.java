/*
 * Supplies chart axis labels by looking up each axis value as an integer key in a sparse array.
 */
package app.chart;

import android.util.SparseArray;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class SparseLabelFormatter extends ValueFormatter {

    private final SparseArray<String> labels;

    public SparseLabelFormatter(SparseArray<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // The float is cast to int, truncating toward zero, so 2.7 looks up key 2; a missing key
        // or null array gives an empty label.
        if (labels != null && labels.get((int)value) != null) {
            return labels.get((int)value);
        }
        return "";
    }
}
