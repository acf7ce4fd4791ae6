// Stand-in for androidx.recyclerview's LinearLayoutManager: the list's orientation (0 horizontal, 1 vertical) and whether it runs from the far end.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Settings are fixed once built; androidx's manager also has setOrientation and setReverseLayout.
 */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
