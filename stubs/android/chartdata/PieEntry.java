// Stand-in for the chart library's PieEntry: one slice with its value and label.
package chartdata;

public class PieEntry extends ChartEntry {
    public final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
