// Stand-in for the chart library's DataSet: the entries of one series with their colours and value labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class BaseDataSet<T extends Entry> {
    public final List<T> entries;
    public final String label;
    /** Colours used in entry order, repeated when there are fewer colours than entries. */
    public List<Integer> colors = new ArrayList<>();
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 17f;
    public Typeface valueTypeface;
    /** Formats the value labels; null shows the value as it is. */
    public ValueFormatter valueFormatter;
    public boolean drawValues = true;

    public BaseDataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int colorAt(int index) {
        return colors == null || colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    public String valueLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public float yMax() {
        float max = -Float.MAX_VALUE;
        for (T e : entries) {
            max = Math.max(max, e.y);
        }
        return entries.isEmpty() ? 0f : max;
    }

    public float yMin() {
        float min = Float.MAX_VALUE;
        for (T e : entries) {
            min = Math.min(min, e.y);
        }
        return entries.isEmpty() ? 0f : min;
    }
}
