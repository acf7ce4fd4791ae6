// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener.
package app.widget;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, PaddingState initialPadding);
}
