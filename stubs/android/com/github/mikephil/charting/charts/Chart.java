// Stand-in for the chart library's Chart: a view that keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.ChartData;

/**
 * Extends View here, while the library's Chart is a ViewGroup.
 */
public abstract class Chart<D extends ChartData<?>> extends View {
    public final ChartAnimator mAnimator = new ChartAnimator(this);
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected D data;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(Utils.convertDpToPixel(10f));
        textPaint.setColor(Color.DKGRAY);
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Space kept free at the bottom for the legend. */
    protected float legendHeight() {
        return legend.mEnabled && data != null ? textPaint.getTextSize() * 1.6f : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        float size = textPaint.getTextSize();
        if (legend.mEnabled) {
            textPaint.setTypeface(legend.mTypeface);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = getPaddingLeft();
            float y = getHeight() - getPaddingBottom() - size * 0.4f;
            for (BaseDataSet<?> set : data.dataSets) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.colorAt(0));
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
                x += size * 1.2f;
                String label = set.label == null ? "" : set.label;
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + size;
            }
        }
        if (description.mEnabled && description.text != null) {
            textPaint.setTypeface(description.mTypeface);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - size * 0.4f, textPaint);
        }
    }

    /** Draws the data into the view, scaled by the animator's phases. */
    protected abstract void drawData(Canvas canvas);

    /** The paint for the value labels of set. */
    protected Paint valuePaint(BaseDataSet<?> set) {
        valuePaint.setTypeface(set.valueTypeface);
        valuePaint.setColor(set.valueTextColor);
        valuePaint.setTextSize(set.valueTextSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        return valuePaint;
    }
}
