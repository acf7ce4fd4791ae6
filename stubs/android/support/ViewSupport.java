// Stand-in for androidx.core's ViewCompat.setOnApplyWindowInsetsListener, over the platform listener.
package support;

import android.view.View;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static void setHandler(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
