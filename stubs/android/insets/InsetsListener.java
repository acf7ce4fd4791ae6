// Stand-in for androidx.core's OnApplyWindowInsetsListener (library internal under an invented name).
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
