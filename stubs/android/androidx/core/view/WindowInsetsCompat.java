// Stand-in for androidx.core's WindowInsetsCompat, over the platform insets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetLeft() {
        // WindowInsets.getInsets needs API 30; androidx answers on older releases too.
        return insets.getInsets(WindowInsets.Type.systemBars()).left;
    }

    public int getSystemWindowInsetRight() {
        return insets.getInsets(WindowInsets.Type.systemBars()).right;
    }

    public int getSystemWindowInsetBottom() {
        return insets.getInsets(WindowInsets.Type.systemBars()).bottom;
    }
}
