// Stand-in for androidx.recyclerview's RecyclerView.Adapter (obfuscated name V0.I_2): item count a(), bind c(), create d().
package V0;

import android.view.ViewGroup;

public abstract class I_2 {
    /** The adapter's observable; notifications sent through it make the attached lists rebind. */
    public final J_2 a = new J_2();

    /** The number of items. */
    public abstract int a();

    /** Binds the item at position into the holder's views. */
    public abstract void c(g0_2 holder, int position);

    /** Creates a holder for one row; the list adds its itemView itself. */
    public abstract g0_2 d(ViewGroup parent);

    public final void notifyDataSetChanged() {
        a.notifyChanged();
    }
}
