// Stand-in for the chart library's ComponentBase: a part of a chart that can be switched off and has a text typeface.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {
    public boolean mEnabled = true;
    public Typeface mTypeface;
}
