// Stand-in for the chart library's LineData: the lines a LineChart shows.
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public class LineChartData extends ChartData<ChartPoint> {
    public LineChartData(ChartPoint... dataSets) {
        super(dataSets);
    }
}
