// Stand-in for the chart library's BarEntry: one bar at x with height y.
package chart.data;

import chartdata.ChartEntry;

public class BarPoint extends ChartEntry {
    public BarPoint(float x, float y) {
        super(x, y);
    }
}
