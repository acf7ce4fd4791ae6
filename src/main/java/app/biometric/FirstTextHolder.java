package app.biometric;

import V0.g0_2;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for view type 0. The adapter sets label right after inflating the row.
 */
public final class FirstTextHolder extends g0_2 {
    public TextView label;

    public FirstTextHolder(View view) {
        super(view);
    }
}
