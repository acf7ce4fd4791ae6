// Stand-in for the chart library's BarData: the bar series a BarChart shows.
package chart.data;

import com.github.mikephil.charting.data.ChartData;

public class BarSeriesData extends ChartData<BarSeries> {
    public BarSeriesData(BarSeries... dataSets) {
        super(dataSets);
    }
}
