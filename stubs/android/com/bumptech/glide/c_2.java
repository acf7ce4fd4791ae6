// Stand-in for androidx.activity's EdgeToEdge.enable (j) and Kotlin's radix check (c), under the
// obfuscated name that their callers use.
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

public final class c_2 {
    private c_2() {
    }

    /** Lays the window out behind transparent system bars; insets listeners pad the content. */
    public static void j(Activity activity) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Checks that a radix is one Integer.toString accepts. */
    public static int c(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
