// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (library internal under an invented name).
package app.widget;

import android.view.View;

import app.insets.SystemInsets;

public interface InsetsListener {
    SystemInsets onApplyWindowInsets(View view, SystemInsets insets, PaddingState initialPadding);
}
