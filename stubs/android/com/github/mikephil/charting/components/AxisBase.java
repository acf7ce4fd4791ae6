// Stand-in for the chart library's AxisBase: an axis with grid lines and a label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    public boolean mDrawGridLines = true;
    /** Formats the axis labels; null shows whole numbers. */
    public ValueFormatter mAxisValueFormatter;

    public String label(float value) {
        // No formatter cuts to a whole number here (2.7 gives "2"); the library's default keeps
        // decimals.
        return mAxisValueFormatter != null ? mAxisValueFormatter.getFormattedValue(value) : String.valueOf((int) value);
    }
}
