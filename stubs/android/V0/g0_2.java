// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder (obfuscated name V0.g0_2): holds one row's view in field a.
package V0;

import android.view.View;

public class g0_2 {
    /** The row's view (itemView). */
    public final View a;

    public g0_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }
}
