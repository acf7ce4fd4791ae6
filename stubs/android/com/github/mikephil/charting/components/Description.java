// Stand-in for the chart library's Description: the chart's description label (drawn in a corner when enabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";
}
