/*
 * Adapts one RecyclerView to two row types, picked once by kind in the constructor: kind 0 shows
 * Briefs_item rows from the item_brief layout through a RowBinding on a BriefViewHolder, any other
 * kind shows Notification rows from item_notification through a NotificationViewHolder.
 * onCreateViewHolder and onBindViewHolder branch on the same kind, so the holder and the list
 * entries cast in binding always match the holders created here. The items list is shared with
 * DiffCallback, which reads it as the old list when a new list is compared.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ir.gartario.app.R;
import ir.gartario.app.Activity.NotificationsActivity;
import ir.gartario.app.model.Briefs_item;
import ir.gartario.app.model.Notification;

import java.util.ArrayList;

public final class BriefsAdapter extends Adapter {

    // 0 shows brief items, anything else shows notifications
    public final int kind;
    /**
     * In brief mode this holds Briefs_item objects, in notification mode Notification objects;
     * onBindViewHolder casts each entry by mode, so a mismatched entry fails there.
     */
    public ArrayList items;
    public Context context;

    /**
     * Notification mode. context and items stay null until assigned; onCreateViewHolder casts context to
     * NotificationsActivity.
     */
    public BriefsAdapter() {
        // Any value other than 0 selects notification mode; 1 is the value used here.
        this.kind = 1;
    }

    public BriefsAdapter(Context context, ArrayList items) {
        this.kind = 0;
        this.context = context;
        // Copying means later edits to the caller's list never reach the adapter; only changes to
        // this field do.
        this.items = new ArrayList(items);
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same count, so the row count is the list size in either mode.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                BriefViewHolder briefViewHolder = (BriefViewHolder) holder;
                Briefs_item briefs_item = (Briefs_item) this.items.get(position);
                // RowBinding keeps its views untyped for more than one adapter, so each is cast to
                // its concrete type here; the button gets a BriefDownloadClickListener holding
                // this adapter and the bound item.
                RowBinding binding = briefViewHolder.binding;
                ((TextView) binding.titleView).setText(briefs_item.getTitle());
                // The icon is file_image2 only when download ends in ".pdf" ignoring case:
                // "Report.PDF" lowercases to "report.pdf" and gets file_image2, while "x.zip" or a
                // null download gets _507665_payment_icon.
                Drawable drawable = this.context.getDrawable((briefs_item.getDownload() == null || !briefs_item.getDownload().toLowerCase().endsWith(".pdf")) ? R.drawable._507665_payment_icon : R.drawable.file_image2);
                ShapeableImageView shapeableImageView = (ShapeableImageView) binding.imageView;
                shapeableImageView.setImageDrawable(drawable);
                ((TextView) binding.extraView).setText(briefs_item.getDiscreption());
                ((MaterialButton) binding.clickableView).setOnClickListener(new BriefDownloadClickListener(this, 1, briefs_item));
                break;
            default:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                // Both casts hold because onCreateViewHolder built this holder in the same mode,
                // provided items holds Notification objects.
                Notification notification = (Notification) this.items.get(position);
                notificationViewHolder.titleView.setText(notification.getTitle());
                notificationViewHolder.descriptionView.setText(notification.getDescription());
                notificationViewHolder.timeView.setText(notification.getTime());
                // getIconRes goes straight to setImageResource, so it must be a drawable resource
                // ID.
                notificationViewHolder.iconView.setImageResource(notification.getIconRes());
                break;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself; parent still
                // supplies the layout params.
                View view = LayoutInflater.from(this.context).inflate(R.layout.item_brief, parent, false);
                // id follows the ID being checked, so the exception names the first missing view.
                int id = R.id.btn_show_brief;
                MaterialButton btnAction = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_show_brief);
                if (btnAction != null) {
                    id = R.id.brief_icon;
                    ShapeableImageView imgIcon = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.brief_icon);
                    if (imgIcon != null) {
                        id = R.id.item_title;
                        TextView txtTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.item_title);
                        if (txtTitle != null) {
                            id = R.id.brief_description;
                            TextView txtDescription = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.brief_description);
                            if (txtDescription != null) {
                                // The layout root must be a MaterialCardView; it becomes the
                                // holder's itemView.
                                MaterialCardView cardView = (MaterialCardView) view;
                                RowBinding binding = new RowBinding();
                                binding.clickableView = btnAction;
                                binding.imageView = imgIcon;
                                binding.titleView = txtTitle;
                                binding.extraView = txtDescription;
                                BriefViewHolder holder = new BriefViewHolder(cardView);
                                holder.binding = binding;
                                return holder;
                            }
                        }
                    }
                }
                // getResourceName turns the int ID into its package:type/name form for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            default:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.context;
                // Inflating through the activity gives the row that activity's theme.
                View itemView = LayoutInflater.from(notificationsActivity).inflate(R.layout.item_notification, parent, false);
                NotificationViewHolder holder = new NotificationViewHolder(itemView);
                // These lookups are not checked; the layout must hold all four IDs, since onBindViewHolder uses
                // these views with no null checks.
                holder.titleView = itemView.findViewById(R.id.notification_title);
                holder.descriptionView = itemView.findViewById(R.id.notification_description);
                holder.timeView = itemView.findViewById(R.id.notification_time);
                holder.iconView = itemView.findViewById(R.id.notification_icon);
                return holder;
        }
    }
}
