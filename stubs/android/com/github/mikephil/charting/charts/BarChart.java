// Stand-in for the chart library's BarChart: draws one bar per entry, its height scaled by the Y phase.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChart<BarData> {
    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        int count = 0;
        for (BarDataSet set : data.dataSets) {
            count += set.entries.size();
        }
        if (count == 0) {
            return;
        }
        // The library places bars at their x values; here they take equal slots in entry order,
        // each bar 70% of its slot, so 4 entries over 400 px give 70 px bars.
        float slot = (right() - left()) / count;
        float[] xs = new float[count];
        float[] xValues = new float[count];
        float zero = yPx(0f);
        float phase = mAnimator.getPhaseY();
        int i = 0;
        for (BarDataSet set : data.dataSets) {
            for (int j = 0; j < set.entries.size(); j++, i++) {
                BarEntry entry = set.entries.get(j);
                float cx = left() + slot * (i + 0.5f);
                xs[i] = cx;
                xValues[i] = entry.x;
                float top = zero + (yPx(entry.y) - zero) * phase;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.colorAt(j));
                canvas.drawRect(cx - slot * 0.35f, Math.min(top, zero), cx + slot * 0.35f, Math.max(top, zero), paint);
                if (set.drawValues) {
                    Paint values = valuePaint(set);
                    canvas.drawText(set.valueLabel(entry.y * phase), cx, Math.min(top, zero) - values.getTextSize() * 0.3f, values);
                }
            }
        }
        drawAxes(canvas, xs, xValues);
    }
}
