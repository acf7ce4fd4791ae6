// Stand-in for Material's BottomSheetBehavior: state, peek height, fit-to-contents, hideable, skip-collapsed; setState sets the state; callbacks holds the sheet callbacks.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public int state = 4;
    public int peekHeight;
    public boolean fitToContents = true;
    public boolean hideable;
    public boolean skipCollapsed;
    public final ArrayList callbacks = new ArrayList();

    public void setState(int state) {
        this.state = state;
    }
}
