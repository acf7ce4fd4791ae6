// Stand-in for androidx.recyclerview's DiffUtil: finds the fewest inserts and removes that turn the old list into the new one.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public final class DiffUtil {
    private DiffUtil() {
    }

    /** Compares an old list with a new one, item by item. */
    public abstract static class Callback {
        /** Whether two items that are the same item also show the same contents. */
        public abstract boolean areContentsTheSame(int oldPosition, int newPosition);

        /** Whether the old and the new position hold the same item. */
        public abstract boolean areItemsTheSame(int oldPosition, int newPosition);

        /** The new list's size. */
        public abstract int getNewListSize();

        /** The old list's size. */
        public abstract int getOldListSize();
    }

    /**
     * Longest common run of items the callback calls the same (areItemsTheSame); matched items
     * whose contents differ (areContentsTheSame) become changes. The updates are listed from the
     * end of the list backwards, so each position is still right when the updates are applied one
     * after another.
     */
    public static DiffResult calculateDiff(Callback callback) {
        // Unlike androidx, which detects moves by default, a moved item shows here as a remove
        // plus an insert.
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        // Memory and areItemsTheSame calls grow with oldSize times newSize, where androidx's
        // search grows with the number of edits.
        int[][] common = new int[oldSize + 1][newSize + 1];
        for (int i = 1; i <= oldSize; i++) {
            for (int j = 1; j <= newSize; j++) {
                if (callback.areItemsTheSame(i - 1, j - 1)) {
                    common[i][j] = common[i - 1][j - 1] + 1;
                } else {
                    common[i][j] = Math.max(common[i - 1][j], common[i][j - 1]);
                }
            }
        }
        ArrayList<int[]> updates = new ArrayList<>();
        int i = oldSize;
        int j = newSize;
        while (i > 0 || j > 0) {
            if (i > 0 && j > 0 && callback.areItemsTheSame(i - 1, j - 1) && common[i][j] == common[i - 1][j - 1] + 1) {
                if (!callback.areContentsTheSame(i - 1, j - 1)) {
                    updates.add(new int[] {DiffResult.CHANGE, i - 1});
                }
                i--;
                j--;
            } else if (j > 0 && (i == 0 || common[i][j - 1] >= common[i - 1][j])) {
                updates.add(new int[] {DiffResult.INSERT, i});
                j--;
            } else {
                updates.add(new int[] {DiffResult.REMOVE, i - 1});
                i--;
            }
        }
        return new DiffResult(updates);
    }

    /** The updates found by calculateDiff, sent to an adapter's observers. */
    public static final class DiffResult {
        static final int INSERT = 0;
        static final int REMOVE = 1;
        static final int CHANGE = 2;

        /** Each update is {kind, position}, in the order they must be applied. */
        private final List<int[]> updates;

        DiffResult(List<int[]> updates) {
            this.updates = new ArrayList<>(updates);
        }

        /** Call after the adapter holds the new list. */
        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            RecyclerView.AdapterDataObservable observable = adapter.mObservable;
            for (int[] update : updates) {
                switch (update[0]) {
                    case INSERT:
                        // Each update is sent alone with a count of 1, where androidx batches
                        // neighbouring updates into ranges.
                        observable.notifyItemRangeInserted(update[1], 1);
                        break;
                    case REMOVE:
                        observable.notifyItemRangeRemoved(update[1], 1);
                        break;
                    default:
                        observable.notifyItemRangeChanged(update[1], 1);
                        break;
                }
            }
        }
    }
}
