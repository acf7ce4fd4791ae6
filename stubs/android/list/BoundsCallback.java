// Stand-in for RecyclerView's ViewBoundsCheck.Callback.
package list;

import android.view.View;

public interface BoundsCallback {
    View getViewAt(int index);

    int getScrollRange();

    int getScrollExtent();

    int getRightOffset(View view);

    int getLeftOffset(View view);
}
