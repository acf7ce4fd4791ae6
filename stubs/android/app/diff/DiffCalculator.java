// Stand-in for androidx.recyclerview's DiffUtil.calculateDiff: finds the fewest inserts and removes that turn the old list into the new one.
package app.diff;

import V0.q_2;

import java.util.ArrayList;

public final class DiffCalculator {
    private DiffCalculator() {
    }

    /**
     * Longest common run of items the callback calls the same (b); matched items whose contents
     * differ (a) become changes. The updates are listed from the end of the list backwards, so
     * each position is still right when the updates are applied one after another.
     */
    public static ListDiff calculate(q_2 callback) {
        int oldSize = callback.h();
        int newSize = callback.g();
        int[][] common = new int[oldSize + 1][newSize + 1];
        for (int i = 1; i <= oldSize; i++) {
            for (int j = 1; j <= newSize; j++) {
                if (callback.b(i - 1, j - 1)) {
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
            if (i > 0 && j > 0 && callback.b(i - 1, j - 1) && common[i][j] == common[i - 1][j - 1] + 1) {
                if (!callback.a(i - 1, j - 1)) {
                    updates.add(new int[] {ListDiff.CHANGE, i - 1});
                }
                i--;
                j--;
            } else if (j > 0 && (i == 0 || common[i][j - 1] >= common[i - 1][j])) {
                updates.add(new int[] {ListDiff.INSERT, i});
                j--;
            } else {
                updates.add(new int[] {ListDiff.REMOVE, i - 1});
                i--;
            }
        }
        return new ListDiff(updates);
    }
}
