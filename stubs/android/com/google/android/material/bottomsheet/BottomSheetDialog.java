// Stand-in for Material's BottomSheetDialog, over the platform Dialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import sheet.InsetsSheetCallback;

public class BottomSheetDialog extends Dialog {
    public boolean canceledOnTouchOutside = true;
    public boolean cancelableResolved;
    public boolean cancelable = true;
    public BottomSheetBehavior behavior = new BottomSheetBehavior();
    public View bottomSheet;
    public InsetsSheetCallback edgeToEdgeCallback;

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
