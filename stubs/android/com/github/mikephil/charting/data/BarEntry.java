// Stand-in for the chart library's BarEntry: one bar at x with height y.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.data.Entry;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
