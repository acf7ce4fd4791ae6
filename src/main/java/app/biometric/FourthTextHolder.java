package app.biometric;

import V0.g0_2;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for view types other than 0, 1 and 2. The adapter sets label right after inflating
 * the row.
 */
public final class FourthTextHolder extends g0_2 {
    public TextView label;

    public FourthTextHolder(View view) {
        super(view);
    }
}
