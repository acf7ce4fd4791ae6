// Stand-in for the chart library's ChartData: the data sets a chart shows and their value range.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class ChartData<S extends BaseDataSet<?>> {
    public final List<S> dataSets;
    /** Highest and lowest y over all data sets. */
    public final float maxValue;
    public final float minValue;

    @SafeVarargs
    public ChartData(S... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        for (S set : this.dataSets) {
            if (set.entries.isEmpty()) {
                continue;
            }
            max = Math.max(max, set.yMax());
            min = Math.min(min, set.yMin());
        }
        this.maxValue = max == -Float.MAX_VALUE ? 0f : max;
        this.minValue = min == Float.MAX_VALUE ? 0f : min;
    }
}
