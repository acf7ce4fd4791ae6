/*
 * Row holder for TextListAdapter view type 0; the adapter assigns label after construction.
 */
package app.biometric;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.TextView;

public final class FirstTextHolder extends ViewHolder {
    public TextView label;

    public FirstTextHolder(View view) {
        super(view);
    }
}
