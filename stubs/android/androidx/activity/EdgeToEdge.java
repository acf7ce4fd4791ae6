// Stand-in for androidx.activity's EdgeToEdge: enable(activity) lays the window out behind transparent system bars.
package androidx.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /** Lays the window out behind transparent system bars; insets listeners pad the content. */
    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        // Bars are always fully transparent; androidx also sets system-bar icon contrast.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
