// Stand-in for the chart library's BarData: the bar series a BarChart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.data.ChartData;

public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
