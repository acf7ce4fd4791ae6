// Stand-in for the chart library's PieDataSet: the slices of a pie with their colours and value labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.data.BaseDataSet;

import java.util.List;

public class PieDataSet extends BaseDataSet<PieEntry> {
    /** 0 normal, 1 bold, 2 italic, 3 bold italic (Typeface styles). */
    public int valueTextStyle;
    public int valueTextAlign;
    public float borderWidth;
    public float selectionShift;
    public float valueLinePart1Offset;
    public float valueLinePart2Offset;
    public boolean drawValueLines;
    public float valueLineLength;
    public int valueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }
}
