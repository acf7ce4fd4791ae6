// Stand-in for androidx.recyclerview's RecyclerView: a LinearLayout that holds one row per adapter item (no recycling) and updates them when the adapter notifies.
package androidx.recyclerview.widget;

import V0.I_2;
import V0.J_2;
import V0.g0_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    private I_2 adapter;
    private LinearLayoutManager layoutManager;
    /** The holder of each adapter position, in adapter order. */
    private final ArrayList<g0_2> holders = new ArrayList<>();
    /** Set when rows are added, so that a reversed row in a scrolling parent shows its first item once laid out. */
    private boolean showFirstItem;
    private final J_2.Observer observer = new J_2.Observer() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            for (int p = Math.max(positionStart, 0); p < positionStart + itemCount && p < holders.size() && p < adapter.a(); p++) {
                adapter.c(holders.get(p), p);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (positionStart < 0 || positionStart > holders.size()) {
                rebuild();
                return;
            }
            for (int k = 0; k < itemCount; k++) {
                g0_2 holder = adapter.d(RecyclerView.this);
                holders.add(positionStart + k, holder);
                addRow(holder.a, positionStart + k);
            }
            // Rows after the inserted ones moved, so every row is bound to its current position.
            bindAll();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (positionStart < 0 || positionStart + itemCount > holders.size()) {
                rebuild();
                return;
            }
            for (int k = 0; k < itemCount; k++) {
                removeView(holders.remove(positionStart).a);
            }
            bindAll();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL ? VERTICAL : HORIZONTAL);
        rebuild();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(I_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.registerObserver(observer);
        }
        rebuild();
    }

    public I_2 getAdapter() {
        return adapter;
    }

    /** The holder shown for an adapter position, or null. */
    public g0_2 findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private boolean reversed() {
        return layoutManager != null && layoutManager.reverseLayout;
    }

    /** Adds a row so that with reverseLayout the first item sits at the far end. */
    private void addRow(View row, int position) {
        addView(row, reversed() ? getChildCount() - position : position);
        showFirstItem = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (showFirstItem && reversed() && getOrientation() == HORIZONTAL && getParent() instanceof HorizontalScrollView && !holders.isEmpty()) {
            showFirstItem = false;
            ((HorizontalScrollView) getParent()).scrollTo(holders.get(0).a.getLeft(), 0);
        }
    }

    private void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int count = adapter.a();
        for (int p = 0; p < count; p++) {
            g0_2 holder = adapter.d(this);
            holders.add(holder);
            addRow(holder.a, p);
            adapter.c(holder, p);
        }
    }

    /**
     * Binds every row to its current position. While a diff is being applied the adapter already
     * holds the new list, so positions it does not hold yet are left for a later update.
     */
    private void bindAll() {
        int count = adapter.a();
        for (int p = 0; p < holders.size() && p < count; p++) {
            adapter.c(holders.get(p), p);
        }
    }
}
