// Stand-in for AppCompat's AlertDialog, over the platform Dialog.
package alert;

import androidx.appcompat.app.AlertController;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public class ThemedDialog extends Dialog {
    public final AlertController controller;

    public ThemedDialog(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
        controller = new AlertController(this, getWindow());
    }

    /** An explicit theme id is kept; 0 resolves the context theme's alert-dialog theme. */
    public static int resolveDialogTheme(Context context, int resid) {
        if (((resid >>> 24) & 0xFF) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        // Reads the platform attribute; AppCompat reads its own alertDialogTheme attribute.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
