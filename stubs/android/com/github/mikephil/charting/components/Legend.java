// Stand-in for the chart library's Legend: one colour swatch and label per data set, drawn when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
