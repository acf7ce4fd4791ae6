package app.adapter;

import V0.g0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields are filled by BriefsAdapter.d in notification mode; null until then.
 */
public final class NotificationViewHolder extends g0_2 {
    public TextView descriptionView;
    public ImageView iconView;
    public TextView timeView;
    public TextView titleView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
    }
}
