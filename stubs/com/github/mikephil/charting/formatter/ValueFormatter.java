// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): formatter.ValueFormatter.
package com.github.mikephil.charting.formatter;

/** Turns an axis or entry value into its label. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
