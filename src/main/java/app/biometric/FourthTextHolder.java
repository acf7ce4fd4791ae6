package app.biometric;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for view types other than 0, 1 and 2. The adapter sets label right after inflating
 * the row.
 */
public final class FourthTextHolder extends ViewHolder {
    public TextView label;

    public FourthTextHolder(View view) {
        super(view);
    }
}
