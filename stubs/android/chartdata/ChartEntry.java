// Stand-in for the chart library's Entry: one point (x, y) of a chart.
package chartdata;

public class ChartEntry {
    public final float x;
    public final float y;

    public ChartEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
