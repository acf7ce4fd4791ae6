package app.biometric;

import V0.g0_2;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for view type 2. The adapter sets label right after inflating the row.
 */
public final class ThirdTextHolder extends g0_2 {
    public TextView label;

    public ThirdTextHolder(View view) {
        super(view);
    }
}
