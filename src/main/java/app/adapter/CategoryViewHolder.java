package app.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

public final class CategoryViewHolder extends ViewHolder {

    /**
     * Set by CategoryAdapter.onCreateViewHolder right after construction; null until then.
     */
    public RowBinding binding;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
