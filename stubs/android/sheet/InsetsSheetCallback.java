// Stand-in for Material's BottomSheetDialog edge-to-edge callback.
package sheet;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

public class InsetsSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public InsetsSheetCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
