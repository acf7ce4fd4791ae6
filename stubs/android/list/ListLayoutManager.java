// Stand-in for RecyclerView's LayoutManager: lays its views into a parent.
package list;

import android.view.View;
import android.view.ViewGroup;

public class ListLayoutManager {
    public ViewGroup parent;
    public int width;

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }

    public int getPaddingLeft() {
        return parent.getPaddingLeft();
    }

    public int getPaddingRight() {
        return parent.getPaddingRight();
    }
}
