// Stand-in for the chart library's YAxis (left or right value axis).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
