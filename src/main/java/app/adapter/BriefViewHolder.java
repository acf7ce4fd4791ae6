package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

public final class BriefViewHolder extends ViewHolder {

    /**
     * Set by BriefsAdapter.onCreateViewHolder right after construction; null until then.
     */
    public RowBinding binding;

    public BriefViewHolder(View view) {
        super(view);
    }
}
