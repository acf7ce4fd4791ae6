// Stand-in for Material Components' TabLayout: a horizontal LinearLayout holding its tab views.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TabLayout extends LinearLayout {
    /** Whether the indicator spans the whole tab rather than its content (tabIndicatorFullWidth). */
    public boolean s0 = true;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
