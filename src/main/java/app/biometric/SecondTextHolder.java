/*
 * Row holder for TextListAdapter view type 1, whose label the adapter assigns after construction.
 */
package app.biometric;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.TextView;

public final class SecondTextHolder extends ViewHolder {
    public TextView label;

    public SecondTextHolder(View view) {
        super(view);
    }
}
