// Stand-in for AppCompat's DropDownListView (obfuscated name).
package app.callback;

import android.content.Context;
import android.widget.ListView;

public class l0_2 extends ListView {
    public l0_2(Context context) {
        super(context);
    }
}
