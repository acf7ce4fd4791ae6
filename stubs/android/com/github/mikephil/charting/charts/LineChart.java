// Stand-in for the chart library's LineChart: draws each line with its circles, values and filled area, revealed by the X phase.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChart<LineData> {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (LineDataSet set : data.dataSets) {
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.x);
                maxX = Math.max(maxX, e.x);
            }
        }
        if (minX > maxX) {
            return;
        }
        float spanX = maxX - minX == 0f ? 1f : maxX - minX;
        float width = right() - left();
        float shown = minX + spanX * mAnimator.getPhaseX();
        for (LineDataSet set : data.dataSets) {
            int n = 0;
            for (Entry e : set.entries) {
                if (e.x <= shown) {
                    n++;
                }
            }
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n];
            float[] ys = new float[n];
            float[] xValues = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.entries.get(i);
                xs[i] = left() + (e.x - minX) / spanX * width;
                ys[i] = yPx(e.y * mAnimator.getPhaseY());
                xValues[i] = e.x;
            }
            // Points are always joined by straight segments here, because the set's mode and cubic
            // intensity are never read; the library draws cubic or stepped lines by mode.
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int i = 1; i < n; i++) {
                line.lineTo(xs[i], ys[i]);
            }
            if (set.drawFilled) {
                float fillY = yPx(set.fillFormatter != null ? set.fillFormatter.getFillLinePosition(set, this) : getYChartMin());
                Path area = new Path(line);
                area.lineTo(xs[n - 1], fillY);
                area.lineTo(xs[0], fillY);
                area.close();
                if (set.fillDrawable != null) {
                    canvas.save();
                    canvas.clipPath(area);
                    set.fillDrawable.setBounds((int) left(), (int) top(), (int) right(), (int) bottom());
                    set.fillDrawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.fillColor);
                    paint.setAlpha(set.fillAlpha);
                    canvas.drawPath(area, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.lineWidth);
            paint.setColor(set.colorAt(0));
            canvas.drawPath(line, paint);
            for (int i = 0; i < n; i++) {
                if (set.drawCircles) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.circleColors == null || set.circleColors.isEmpty() ? set.colorAt(0) : set.circleColors.get(i % set.circleColors.size()));
                    canvas.drawCircle(xs[i], ys[i], set.circleRadius, paint);
                    if (set.drawCircleHole) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], set.circleHoleRadius, paint);
                    }
                }
                if (set.drawValues) {
                    Paint values = valuePaint(set);
                    canvas.drawText(set.valueLabel(set.entries.get(i).y), xs[i], ys[i] - set.circleRadius - values.getTextSize() * 0.3f, values);
                }
            }
            drawAxes(canvas, xs, xValues);
        }
    }
}
