// Stand-in for androidx.recyclerview's DiffUtil.DiffResult: the updates found by DiffCalculator, sent to an adapter's observers.
package app.diff;

import V0.I_2;
import V0.J_2;

import java.util.ArrayList;
import java.util.List;

public final class ListDiff {
    static final int INSERT = 0;
    static final int REMOVE = 1;
    static final int CHANGE = 2;

    /** Each update is {kind, position}, in the order they must be applied. */
    private final List<int[]> updates;

    ListDiff(List<int[]> updates) {
        this.updates = new ArrayList<>(updates);
    }

    /** dispatchUpdatesTo(adapter): call after the adapter holds the new list. */
    public void applyTo(I_2 adapter) {
        J_2 observable = adapter.a;
        for (int[] update : updates) {
            switch (update[0]) {
                case INSERT:
                    observable.notifyItemRangeInserted(update[1], 1);
                    break;
                case REMOVE:
                    observable.notifyItemRangeRemoved(update[1], 1);
                    break;
                default:
                    observable.c(update[1], 1);
                    break;
            }
        }
    }
}
