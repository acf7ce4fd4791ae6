/*
 * Holds the reports screen's root, toolbar and two charts in final fields that the constructor
 * sets once, so the screen fills both the line chart and the pie chart through this one object.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import layouts.ToolbarBinding;

/**
 * View binding of the reports screen (activity_reports): toolbar, line chart and pie chart.
 */
public final class ReportsBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final LineChart lineChart;
    public final PieChart pieChart;

    public ReportsBinding(ConstraintLayout root, ToolbarBinding toolbar, LineChart lineChart, PieChart pieChart) {
        this.root = root;
        this.toolbar = toolbar;
        this.lineChart = lineChart;
        this.pieChart = pieChart;
    }
}
