// Stand-in for the chart library's BarDataSet: the bars of one series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.data.BaseDataSet;

import java.util.List;

public class BarDataSet extends BaseDataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
