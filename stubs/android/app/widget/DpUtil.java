// Stand-in for Material's ViewUtils.dpToPx.
package app.widget;

import android.content.Context;
import android.util.TypedValue;

public final class DpUtil {
    private DpUtil() {
    }

    public static float dpToPixels(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
