// Stand-in for androidx.recyclerview's RecyclerView: a LinearLayout that holds one row per adapter item (no recycling) and updates them when the adapter notifies.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    /** Holds one row's view. */
    public static class ViewHolder {
        /** The row's view. */
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Makes and binds the rows of a list. */
    public abstract static class Adapter<VH extends ViewHolder> {
        /** The adapter's observable; notifications sent through it make the attached lists rebind. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        /** The number of items. */
        public abstract int getItemCount();

        /** Binds the item at position into the holder's views. */
        public abstract void onBindViewHolder(VH holder, int position);

        /** Creates a holder for one row; the list adds its itemView itself and passes view type 0, the real getItemViewType's default, for every row. */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /** Told by an adapter's observable which of its items changed. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    /** Tells the lists that show an adapter which of its items changed. */
    public static final class AdapterDataObservable {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public void registerObserver(AdapterDataObserver observer) {
            // A repeat registration is ignored, where androidx's observable throws
            // IllegalStateException.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterObserver(AdapterDataObserver observer) {
            // Removing an observer that was never registered does nothing; androidx throws
            // IllegalStateException.
            observers.remove(observer);
        }

        public void notifyChanged() {
            // Observers hear in registration order, while androidx tells the newest first; the
            // copy lets an observer unregister during the loop.
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    /** The holder of each adapter position, in adapter order. */
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    /** Set when rows are added, so that a reversed row in a scrolling parent shows its first item once laid out. */
    private boolean showFirstItem;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Rows are rebound at once, where androidx rebinds changed rows at its next layout
            // pass.
            for (int p = Math.max(positionStart, 0); p < positionStart + itemCount && p < holders.size() && p < adapter.getItemCount(); p++) {
                adapter.onBindViewHolder(holders.get(p), p);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (positionStart < 0 || positionStart > holders.size()) {
                rebuild();
                return;
            }
            for (int k = 0; k < itemCount; k++) {
                ViewHolder holder = adapter.onCreateViewHolder(RecyclerView.this, 0);
                holders.add(positionStart + k, holder);
                addRow(holder.itemView, positionStart + k);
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
                removeView(holders.remove(positionStart).itemView);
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
        // Without a layout manager rows still show, vertically, where androidx lays out nothing
        // until one is set.
        setOrientation(layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL ? VERTICAL : HORIZONTAL);
        rebuild();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The holder shown for an adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every position has a row here, so only out-of-range positions give null; androidx also
        // gives null for rows not laid out.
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
        // androidx starts a reversed list at its first item itself; here only a
        // HorizontalScrollView parent is scrolled there, once after rows are added.
        if (showFirstItem && reversed() && getOrientation() == HORIZONTAL && getParent() instanceof HorizontalScrollView && !holders.isEmpty()) {
            showFirstItem = false;
            ((HorizontalScrollView) getParent()).scrollTo(holders.get(0).itemView.getLeft(), 0);
        }
    }

    private void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int p = 0; p < count; p++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addRow(holder.itemView, p);
            adapter.onBindViewHolder(holder, p);
        }
    }

    /**
     * Binds every row to its current position. While a diff is being applied the adapter already
     * holds the new list, so positions it does not hold yet are left for a later update.
     */
    private void bindAll() {
        int count = adapter.getItemCount();
        for (int p = 0; p < holders.size() && p < count; p++) {
            adapter.onBindViewHolder(holders.get(p), p);
        }
    }
}
