// Stand-in for the chart library's Utils: unit conversion.
package chartutils;

import android.content.res.Resources;

public final class ChartUtils {
    private ChartUtils() {
    }

    /** Converts density-independent pixels to pixels of this device. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
