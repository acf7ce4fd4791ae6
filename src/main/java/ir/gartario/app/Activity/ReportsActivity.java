/*
 * Shows two charts built from fixed data under a titled toolbar: a pie of four labelled shares and
 * a line of six points. onCreate inflates the layout and binds the toolbar, line chart and pie
 * chart by hand, throwing if any is missing. It then fills, styles and animates the pie, then the
 * line chart. Each chart is passed to ChartStyler.style only after its data has been set.
 */
package ir.gartario.app.Activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing.EasingFunction;
import com.github.mikephil.charting.animation.Easing;

import app.ui.LayoutHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.utils.Utils;

import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import databinding.ReportsBinding;

import ir.gartario.app.R;

import java.util.ArrayList;

import listeners.OnClickAdapter;

import charts.ChartStyler;

import layouts.ToolbarBinding;

public class ReportsActivity extends AppCompatActivity {
    public ReportsBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_reports, null, false);
        // id always holds the resource being looked up, so a failed lookup leaves the exception at
        // the end naming that view. Lookups run toolbar, lineChart, pieChart, and the first null
        // stops the chain.
        int id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            id = R.id.lineChart;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, R.id.lineChart);
            if (lineChart != null) {
                id = R.id.pieChart;
                PieChart pieChart = (PieChart) ViewBindings.findChildViewById(view, R.id.pieChart);
                if (pieChart != null) {
                    // The root of activity_reports must be a ConstraintLayout; any other root
                    // makes this cast throw ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new ReportsBinding(layout, toolbarBinding, lineChart, pieChart);
                    setContentView(layout);
                    ((TextView) ((ToolbarBinding) binding.toolbar).secondaryView).setText("گزارشات جامع سامانه");
                    ((ImageView) ((ToolbarBinding) binding.toolbar).primaryView).setOnClickListener(new OnClickAdapter(6, this));
                    // The values 40, 25, 20 and 15 sum to 100, so each slice's share of the circle
                    // equals its value as a percent; the first label covers 40%.
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    entries.add(new PieEntry(40f, "فنی"));
                    entries.add(new PieEntry(25f, "اداری"));
                    entries.add(new PieEntry(20f, "فروش"));
                    entries.add(new PieEntry(15f, "سایر"));

                    PieDataSet dataSet = new PieDataSet(entries, "");
                    dataSet.valueTextSize = 18f;
                    dataSet.valueTextStyle = Typeface.BOLD;
                    dataSet.valueTextAlign = 1;
                    dataSet.valueTextColor = Color.BLACK;
                    dataSet.borderWidth = 1f;
                    dataSet.selectionShift = 75f;
                    dataSet.valueLinePart1Offset = 0.3f;
                    dataSet.valueLinePart2Offset = 0.4f;
                    dataSet.drawValueLines = true;
                    // Four colours for four entries, applied to the slices in order;
                    // MPAndroidChart cycles through the list if entries outnumber colours.
                    dataSet.setColors(getColor(R.color.chart_pie_default_0), getColor(R.color.chart_pie_default_1), getColor(R.color.chart_pie_default_2), getColor(R.color.chart_pie_default_3));
                    dataSet.setValueLineColor(Color.WHITE);
                    dataSet.valueLineLength = Utils.convertDpToPixel(12F);

                    PieData data = new PieData(new PieDataSet[]{dataSet});
                    ((PieChart) binding.pieChart).setData(data);
                    ((PieChart) binding.pieChart).getDescription().mEnabled = false;
                    ((PieChart) binding.pieChart).setCenterText("توزیع بخش\u200cها");
                    ChartStyler.style(this, (PieChart) binding.pieChart);
                    // Animate both axes of the pie chart over one second
                    ChartAnimator pieAnimator = ((PieChart) binding.pieChart).mAnimator;
                    // The same linear easing and 1000 ms duration are reused for the line chart
                    // below.
                    EasingFunction easing = Easing.Linear;
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(pieAnimator, "phaseX", new float[]{0.0F, 1.0F});
                    animatorX.setInterpolator(easing);
                    long duration = 1000;
                    animatorX.setDuration(duration);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(pieAnimator, "phaseY", new float[]{0.0F, 1.0F});
                    animatorY.setInterpolator(easing);
                    animatorY.setDuration(duration);
                    // Only the Y animator carries the chart's update listener. Both animators
                    // start together and last 1000 ms, so each Y update redraws the chart with the
                    // current X phase too.
                    animatorY.addUpdateListener(pieAnimator.updateListener);
                    animatorX.start();
                    animatorY.start();
                    ((PieChart) binding.pieChart).invalidate();

                    // Six points at x 0 to 5 with y 10, 15, 12, 20, 25, 35; the only drop is from
                    // x 1 to x 2.
                    ArrayList<Entry> values = new ArrayList<>();
                    values.add(new Entry(0, 10));
                    values.add(new Entry(1, 15));
                    values.add(new Entry(2, 12));
                    values.add(new Entry(3, 20));
                    values.add(new Entry(4, 25));
                    values.add(new Entry(5, 35));

                    // Several properties are assigned twice below, and the later value is the one
                    // that takes effect. circleRadius ends at 5 dp, not 8, lineWidth at 2.5 dp
                    // converted to pixels, and formLineEnabled at true. The circle colour ends as
                    // chart_pie_default_0, not the light blue.
                    LineDataSet set = new LineDataSet(values, "تعداد شرکت\u200cها");
                    set.drawCircles = true;
                    set.drawFilled = true;
                    set.highlightLineWidth = 0.5f;
                    set.highlightLineWidth = Utils.convertDpToPixel(0.5f);
                    set.fillColor = Color.rgb(140, 234, 255);
                    set.fillAlpha = 85;
                    set.lineWidth = 2.5f;
                    set.formLineEnabled = false;
                    set.mode = 1;
                    set.circleColors = null;
                    set.highlightColor = Color.WHITE;
                    set.circleRadius = 8f;
                    set.circleHoleRadius = 4f;
                    set.cubicIntensity = 0.2f;
                    set.fillFormatter = new LayoutHelper(21);
                    set.drawValues = true;
                    set.drawCircleHole = true;
                    set.circleColors = new ArrayList<>();
                    set.circleColors.clear();
                    set.circleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
                    // This one colour is used for the line and, further down, for the circles.
                    int color1 = getColor(R.color.chart_pie_default_0);
                    // colors is reduced to a one-item list, so the whole line is drawn in color1.
                    if (set.colors == null) {
                        set.colors = new ArrayList<>();
                    }
                    set.colors.clear();
                    set.colors.add(Integer.valueOf(color1));

                    set.setValueTextColor(Color.BLACK);

                    set.lineWidth = Utils.convertDpToPixel(2.5f);
                    set.circleRadius = Utils.convertDpToPixel(5f);
                    if (set.circleColors == null) {
                        set.circleColors = new ArrayList<>();
                    }
                    set.circleColors.clear();
                    set.circleColors.add(Integer.valueOf(color1));
                    set.formLineEnabled = true;
                    // With drawFilled on, MPAndroidChart fills the area under the line with this
                    // drawable, not with fillColor and fillAlpha, whenever a drawable is set.
                    set.fillDrawable = getDrawable(R.drawable.fade_primary);

                    LineData lineChartData = new LineData(new LineDataSet[]{set});
                    ((LineChart) binding.lineChart).setData(lineChartData);
                    ((LineChart) binding.lineChart).getDescription().mEnabled = false;
                    ChartStyler.style(this, (LineChart) binding.lineChart);
                    // The line chart animates only phaseX, revealing points left to right over
                    // 1000 ms. With no Y animator here, the X animator itself carries the update
                    // listener.
                    ChartAnimator lineAnimator = ((LineChart) binding.lineChart).mAnimator;
                    ObjectAnimator lineAnimatorX = ObjectAnimator.ofFloat(lineAnimator, "phaseX", new float[]{0.0F, 1.0F});
                    lineAnimatorX.setInterpolator(easing);
                    lineAnimatorX.setDuration(duration);
                    lineAnimatorX.addUpdateListener(lineAnimator.updateListener);
                    lineAnimatorX.start();
                    ((LineChart) binding.lineChart).invalidate();
                    // Reaching this return means every required view was found; it skips the
                    // exception below.
                    return;
                }
            }
        }
        // getResourceName gives the package-qualified name of the view whose lookup failed; if
        // only the pie chart is absent, it ends in id/pieChart.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}
