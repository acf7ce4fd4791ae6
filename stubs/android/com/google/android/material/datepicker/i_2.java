// Stand-in for Material's MaterialDatePicker (obfuscated name): J0 input mode, o0_3 selection, X sets the mode, Y shows the selection.
package com.google.android.material.datepicker;

public abstract class i_2 {
    public int J0;
    public Object o0_3;

    public abstract void X(int inputMode);

    public abstract void Y(Object selection);
}
