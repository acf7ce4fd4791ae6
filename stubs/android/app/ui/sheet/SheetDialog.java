// Stand-in for Material's BottomSheetDialog under its second invented name; one thing with sheet.SheetDialog.
package app.ui.sheet;

import android.content.Context;

public class SheetDialog extends sheet.SheetDialog {
    public SheetDialog(Context context) {
        super(context);
    }
}
