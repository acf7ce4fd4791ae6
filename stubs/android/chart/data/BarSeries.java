// Stand-in for the chart library's BarDataSet: the bars of one series.
package chart.data;

import com.github.mikephil.charting.data.BaseDataSet;

import java.util.List;

public class BarSeries extends BaseDataSet<BarPoint> {
    public BarSeries(List<BarPoint> entries, String label) {
        super(entries, label);
    }
}
