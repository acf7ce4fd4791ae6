package app.adapter;

import V0.g0_2;

import android.view.View;

public final class CategoryViewHolder extends g0_2 {

    /**
     * Set by CategoryAdapter.d right after construction; null until then.
     */
    public RowBinding binding;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
