/*
 * Writes the app font straight into the chart's public typeface fields, then invalidates the chart
 * so it redraws with them.
 */
package charts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.BarLineChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BaseDataSet;

import ir.gartario.app.R;

/**
 * Gives a chart's texts the app font: description, legend, axis labels and value labels.
 */
public final class ChartStyler {
    private ChartStyler() {
    }

    public static void style(Context context, Chart<?> chart) {
        Typeface font = ResourcesCompat.getFont(context, R.font.vazirmatn);
        chart.getDescription().mTypeface = font;
        chart.getLegend().mTypeface = font;
        // Only charts derived from BarLineChart have these axes; other charts get only description
        // and legend.
        if (chart instanceof BarLineChart) {
            BarLineChart<?> axes = (BarLineChart<?>) chart;
            axes.getXAxis().mTypeface = font;
            axes.getAxisLeft().mTypeface = font;
            axes.getAxisRight().mTypeface = font;
        }
        // Data sets exist only after data is set, so calling this before setData leaves the value
        // labels in the default font.
        if (chart.getData() != null) {
            for (BaseDataSet<?> set : chart.getData().dataSets) {
                set.valueTypeface = font;
            }
        }
        chart.invalidate();
    }
}
