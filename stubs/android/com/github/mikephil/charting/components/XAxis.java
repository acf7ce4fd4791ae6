// Stand-in for the chart library's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public static final int POSITION_TOP = 1;
    public static final int POSITION_BOTTOM = 2;
    /** Where the labels go: POSITION_TOP (the default) above the plot, POSITION_BOTTOM below it. */
    public int mPosition = POSITION_TOP;
}
