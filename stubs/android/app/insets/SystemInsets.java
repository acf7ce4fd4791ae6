// Stand-in for androidx.core's WindowInsetsCompat under the name Material's padding helper uses; one thing with insets.WindowInsetsCompat.
package app.insets;

import android.view.WindowInsets;

import insets.WindowInsetsCompat;

public class SystemInsets extends WindowInsetsCompat {
    public SystemInsets(WindowInsets insets) {
        super(insets);
    }

    public int leftInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).left;
    }

    public int rightInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).right;
    }

    public int bottomInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).bottom;
    }
}
