// Stand-in for Material's BottomSheetBehavior (obfuscated fields): P state, f peek height, b fit-to-contents, J hideable, K skip-collapsed; K(int) sets the state; a0 holds the callbacks.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public int P = 4;
    public int f;
    public boolean b = true;
    public boolean J;
    public boolean K;
    public final ArrayList a0 = new ArrayList();

    public void K(int state) {
        P = state;
    }
}
