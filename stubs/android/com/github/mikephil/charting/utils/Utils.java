// Stand-in for the chart library's Utils: unit conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /** Converts density-independent pixels to pixels of this device. */
    public static float convertDpToPixel(float dp) {
        // Needs no init here; the library returns dp unchanged until Utils.init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
