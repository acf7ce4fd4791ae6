// Stand-in for androidx.recyclerview's RecyclerView.AdapterDataObservable (obfuscated name V0.J_2): tells the lists that show an adapter which of its items changed.
package V0;

import java.util.ArrayList;

public final class J_2 {
    /** Stand-in for RecyclerView.AdapterDataObserver. */
    public interface Observer {
        void onChanged();

        void onItemRangeChanged(int positionStart, int itemCount);

        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);
    }

    private final ArrayList<Observer> observers = new ArrayList<>();

    public void registerObserver(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyChanged() {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    /** notifyItemRangeChanged(positionStart, itemCount). */
    public void c(int positionStart, int itemCount) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onItemRangeInserted(positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
