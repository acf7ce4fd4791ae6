package app.adapter;

import V0.g0_2;

import android.view.View;

public final class BriefViewHolder extends g0_2 {

    /**
     * Set by BriefsAdapter.d right after construction; null until then.
     */
    public RowBinding binding;

    public BriefViewHolder(View view) {
        super(view);
    }
}
