// Stand-in for the chart library's PieChart: draws one slice per entry with its value and label, swept by the X and Y phases, and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight();
        float radius = Math.min(w, h) / 2f * 0.9f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweepAll = 360f * mAnimator.getPhaseX() * mAnimator.getPhaseY();
        for (PieDataSet set : data.dataSets) {
            float total = 0f;
            for (PieEntry e : set.entries) {
                total += Math.abs(e.y);
            }
            if (total == 0f) {
                continue;
            }
            float start = 270f;
            for (int i = 0; i < set.entries.size(); i++) {
                PieEntry e = set.entries.get(i);
                float sweep = Math.abs(e.y) / total * sweepAll;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.colorAt(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                double mid = Math.toRadians(start + sweep / 2f);
                float lx = cx + (float) Math.cos(mid) * radius * 0.7f;
                float ly = cy + (float) Math.sin(mid) * radius * 0.7f;
                if (set.drawValues) {
                    Paint values = valuePaint(set);
                    values.setTypeface(Typeface.create(set.valueTypeface, set.valueTextStyle));
                    canvas.drawText(set.valueLabel(e.y), lx, ly, values);
                    if (e.label != null) {
                        canvas.drawText(e.label, lx, ly + values.getTextSize(), values);
                    }
                }
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        // A white hole of 45% of the radius is always drawn here, unlike the library, whose hole
        // (50% by default) can be switched off or recoloured.
        canvas.drawCircle(cx, cy, radius * 0.45f, paint);
        textPaint.setTypeface(legend.mTypeface);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }
}
