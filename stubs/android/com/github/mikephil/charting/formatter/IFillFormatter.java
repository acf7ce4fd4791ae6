// Stand-in for the chart library's IFillFormatter: where the area under a line ends.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.charts.LineChart;

public interface IFillFormatter {
    /** The y value down (or up) to which the area of dataSet is filled. */
    float getFillLinePosition(LineDataSet dataSet, LineChart chart);
}
