// Stand-in for the chart library's LineData: the lines a LineChart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.data.ChartData;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
