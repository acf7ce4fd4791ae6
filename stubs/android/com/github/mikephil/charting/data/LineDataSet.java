// Stand-in for the chart library's LineDataSet: the points of one line with its line, circle and fill style.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> {
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean drawFilled;
    public boolean formLineEnabled;
    public float highlightLineWidth;
    public int highlightColor;
    public int fillColor = Color.rgb(140, 234, 255);
    public int fillAlpha = 85;
    public Drawable fillDrawable;
    public IFillFormatter fillFormatter;
    /**
     * Defaults to 1 here; the library's default line width is 2.5.
     */
    public float lineWidth = 1f;
    /** 1 draws straight segments between the points. */
    public int mode = 1;
    public float cubicIntensity;
    public List<Integer> circleColors = new ArrayList<>();
    public float circleRadius = 8f;
    public float circleHoleRadius = 4f;
    /** Highest and lowest y of the set's points (the names the fill formatter reads). */
    public final float prevDelta;
    public final float nextDelta;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        prevDelta = yMax();
        nextDelta = yMin();
    }
}
