// Stand-in for AppCompat's DropDownListView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    /**
     * AppCompat's constructor also takes a hijack-focus flag; this one has none.
     */
    public DropDownListView(Context context) {
        super(context);
    }
}
