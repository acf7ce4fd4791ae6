// Stand-in for the chart library's BarLineChartBase: a chart with an x axis, two y axes and a value range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChart<D extends ChartData<?>> extends Chart<D> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();

    public BarLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Top of the value range: the highest value, or 0 when all are negative. */
    public float getYChartMax() {
        // Takes the data's own extremes, always with 0 inside the range and no spacing, unlike the
        // library, which reads the y axes' computed limits with their top and bottom space.
        return data == null ? 0f : Math.max(0f, data.maxValue);
    }

    /** Bottom of the value range: the lowest value, or 0 when all are positive. */
    public float getYChartMin() {
        return data == null ? 0f : Math.min(0f, data.minValue);
    }

    protected float left() {
        return getPaddingLeft() + (axisLeft.mEnabled ? textPaint.getTextSize() * 3f : 0f);
    }

    protected float right() {
        return getWidth() - getPaddingRight() - (axisRight.mEnabled ? textPaint.getTextSize() * 3f : 0f);
    }

    protected float top() {
        return getPaddingTop() + textPaint.getTextSize() * 1.5f;
    }

    protected float bottom() {
        return getHeight() - getPaddingBottom() - legendHeight() - (xAxis.mEnabled ? textPaint.getTextSize() * 1.5f : 0f);
    }

    /** Screen y of value y. */
    protected float yPx(float y) {
        float max = getYChartMax();
        float min = getYChartMin();
        float range = max - min == 0f ? 1f : max - min;
        return bottom() - (y - min) / range * (bottom() - top());
    }

    /** Draws the axes' labels and grid lines for the x values given. */
    protected void drawAxes(Canvas canvas, float[] xs, float[] xValues) {
        float size = textPaint.getTextSize();
        textPaint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.LTGRAY);
        if (xAxis.mEnabled) {
            textPaint.setTypeface(xAxis.mTypeface);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.mPosition == XAxis.POSITION_BOTTOM ? bottom() + size * 1.2f : getPaddingTop() + size;
            for (int i = 0; i < xs.length; i++) {
                canvas.drawText(xAxis.label(xValues[i]), xs[i], labelY, textPaint);
                if (xAxis.mDrawGridLines) {
                    canvas.drawLine(xs[i], top(), xs[i], bottom(), paint);
                }
            }
        }
        float min = getYChartMin();
        float max = getYChartMax();
        for (int step = 0; step <= 4; step++) {
            float value = min + (max - min) * step / 4f;
            float y = yPx(value);
            if (axisLeft.mEnabled) {
                textPaint.setTypeface(axisLeft.mTypeface);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.label(value), left() - size * 0.3f, y, textPaint);
                if (axisLeft.mDrawGridLines) {
                    canvas.drawLine(left(), y, right(), y, paint);
                }
            }
            if (axisRight.mEnabled) {
                textPaint.setTypeface(axisRight.mTypeface);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.label(value), right() + size * 0.3f, y, textPaint);
            }
        }
    }
}
