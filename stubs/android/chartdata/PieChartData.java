// Stand-in for the chart library's PieData: the data set a PieChart shows.
package chartdata;

import com.github.mikephil.charting.data.ChartData;

public class PieChartData extends ChartData<PieChartDataSet> {
    public PieChartData(PieChartDataSet... dataSets) {
        super(dataSets);
    }
}
