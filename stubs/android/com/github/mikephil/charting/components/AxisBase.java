// Stand-in for the chart library's AxisBase: an axis with grid lines and a label formatter.
package com.github.mikephil.charting.components;

import Z1.b_2;

public class AxisBase extends ComponentBase {
    public boolean mDrawGridLines = true;
    /** Formats the axis labels; null shows whole numbers. */
    public b_2 mAxisValueFormatter;

    public String label(float value) {
        return mAxisValueFormatter != null ? mAxisValueFormatter.a(value) : String.valueOf((int) value);
    }
}
