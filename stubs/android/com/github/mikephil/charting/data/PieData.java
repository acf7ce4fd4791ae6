// Stand-in for the chart library's PieData: the data set a PieChart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.data.ChartData;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet... dataSets) {
        super(dataSets);
    }
}
