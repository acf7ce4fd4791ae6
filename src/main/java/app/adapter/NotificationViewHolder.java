package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields are filled by BriefsAdapter.onCreateViewHolder in notification mode; null until then.
 */
public final class NotificationViewHolder extends ViewHolder {
    public TextView descriptionView;
    public ImageView iconView;
    public TextView timeView;
    public TextView titleView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
    }
}
