/*
 * Row holder for TextListAdapter view type 2; the adapter assigns label after construction.
 */
package app.biometric;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.TextView;

public final class ThirdTextHolder extends ViewHolder {
    public TextView label;

    public ThirdTextHolder(View view) {
        super(view);
    }
}
